/*
 * Models one feed entry returned for a GraphQL fragment as a tree of immutable values, and
 * converts that tree to and from Apollo's response reader and writer. The top-level Mapper reads
 * fields in the order of the static $responseFields table and passes each nested object to that
 * type's own Mapper. The constructors decide which values may be null. marshaller() walks the same
 * table in the same order to write the tree back out, so each index must stay aligned between
 * table, reader and writer. Builders, reached through builder() or toBuilder(), support
 * copy-and-change editing. equals, hashCode and toString cover every field, and hashCode and
 * toString cache their results.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.type.CustomType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements GraphqlFragment so Apollo can write it through marshaller(). Apart from the lazily
 * filled caches below, instances do not change after construction.
 */
public class CompanionFeedFragment implements GraphqlFragment {

    /**
     * The GraphQL text this class mirrors. Each selection here matches one entry of a
     * $responseFields table, in the same order. companionInfo is an alias for the companion field,
     * and its contents come from the CompanionFragment spread, which CompanionInfo.Fragments
     * handles. Changing a selection here means changing the matching table, field, constructor
     * parameter, mapper and marshaller together.
     */
    public static final String FRAGMENT_DEFINITION =
            "fragment CompanionFeedFragment on CompanionFeed {\n"
                    + "  __typename\n"
                    + "  audio {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    url\n"
                    + "    duration\n"
                    + "  }\n"
                    + "  video {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    url\n"
                    + "    duration\n"
                    + "    image {\n"
                    + "      __typename\n"
                    + "      id\n"
                    + "      rotation\n"
                    + "      url\n"
                    + "      height\n"
                    + "      width\n"
                    + "    }\n"
                    + "  }\n"
                    + "  child {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    avatarUrl\n"
                    + "    avatarBorderUrl\n"
                    + "    name\n"
                    + "  }\n"
                    + "  content\n"
                    + "  creator {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    avatarUrl\n"
                    + "    nickname\n"
                    + "    studentId\n"
                    + "  }\n"
                    + "  images {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    url\n"
                    + "    rotation\n"
                    + "    height\n"
                    + "    width\n"
                    + "  }\n"
                    + "  title\n"
                    + "  showHappenedAt\n"
                    + "  companionInfo: companion {\n"
                    + "    __typename\n"
                    + "    ... CompanionFragment\n"
                    + "  }\n"
                    + "}";

    /**
     * Describes each top-level response field as forX(responseName, fieldName, arguments,
     * optional, conditions). Only __typename is marked non-optional, which matches the constructor
     * rejecting only that null. Index 9 pairs the response key companionInfo with the schema field
     * companion, so the reader looks up the alias rather than the field name. Mapper.map and
     * marshaller() address entries by index, so reordering this array requires updating both.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forObject("audio", "audio", null, true, Collections.emptyList()),
            ResponseField.forObject("video", "video", null, true, Collections.emptyList()),
            ResponseField.forObject("child", "child", null, true, Collections.emptyList()),
            ResponseField.forString("content", "content", null, true, Collections.emptyList()),
            ResponseField.forObject("creator", "creator", null, true, Collections.emptyList()),
            ResponseField.forList("images", "images", null, true, Collections.emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.emptyList()),
            ResponseField.forBoolean("showHappenedAt", "showHappenedAt", null, true, Collections.emptyList()),
            ResponseField.forObject("companionInfo", "companion", null, true, Collections.emptyList())
    };

    /**
     * Required. The constructor and Builder.build both reject null here, and equals and hashCode
     * dereference it without a null check.
     */
    final String __typename;

    final Audio audio;

    final Video video;

    final Child child;

    final String content;

    final Creator creator;

    /**
     * Holds the caller's list as passed in. It may be null, and after the Builder's images mutator
     * it may hold null entries at the positions the mutator left them.
     */
    final List<Image1> images;

    final String title;

    /**
     * Boxed, so a null from the response is kept as null rather than defaulting to false.
     */
    final Boolean showHappenedAt;

    /**
     * Filled from the response key companionInfo, which aliases the companion field of the schema.
     */
    final CompanionInfo companionInfo;

    /**
     * Lazily built toString text. The cache relies on every other field being final, and on nested
     * values, including the images list, not changing afterwards.
     */
    private transient volatile String $toString;

    /**
     * Cached hash, valid only once $hashCodeMemoized is true. hashCode writes this value before
     * the flag, so a thread that sees the volatile flag set also sees the value.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the arguments as given. Only __typename is checked, so every other value, including
     * images, may be null here.
     */
    public CompanionFeedFragment(String __typename, Audio audio, Video video,
                                 Child child, String content, Creator creator,
                                 List<Image1> images, String title,
                                 Boolean showHappenedAt, CompanionInfo companionInfo) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.audio = audio;
        this.video = video;
        this.child = child;
        this.content = content;
        this.creator = creator;
        this.images = images;
        this.title = title;
        this.showHappenedAt = showHappenedAt;
        this.companionInfo = companionInfo;
    }

    /**
     * Never null, because the constructor checks it.
     */
    public String __typename() {
        return this.__typename;
    }

    public Audio audio() {
        return this.audio;
    }

    public Video video() {
        return this.video;
    }

    public Child child() {
        return this.child;
    }

    public String content() {
        return this.content;
    }

    public Creator creator() {
        return this.creator;
    }

    public List<Image1> images() {
        return this.images;
    }

    public String title() {
        return this.title;
    }

    public Boolean showHappenedAt() {
        return this.showHappenedAt;
    }

    public CompanionInfo companionInfo() {
        return this.companionInfo;
    }

    /**
     * Returns a marshaller that writes the fields in table order. Nested objects are written
     * through their own marshallers, and a null nested object is passed on as a null marshaller
     * instead of being dereferenced.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], __typename);
                writer.writeObject($responseFields[1], audio != null ? audio.marshaller() : null);
                writer.writeObject($responseFields[2], video != null ? video.marshaller() : null);
                writer.writeObject($responseFields[3], child != null ? child.marshaller() : null);
                writer.writeString($responseFields[4], content);
                writer.writeObject($responseFields[5], creator != null ? creator.marshaller() : null);
                // Writes images through a ListWriter callback, which passes each element's
                // marshaller to the item writer in list order.
                writer.writeList($responseFields[6], images, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        // The raw List is cast back to List<Image1>. Each element's marshaller()
                        // is called directly, with no per-element null check, unlike the top-level
                        // object fields above.
                        for (Image1 $item : (List<Image1>)items) {
                            listItemWriter.writeObject($item.marshaller());
                        }
                    }
                });
                writer.writeString($responseFields[7], title);
                // writeBoolean receives the Boolean as it is, so a null showHappenedAt is passed
                // on unchanged.
                writer.writeBoolean($responseFields[8], showHappenedAt);
                // Written under the alias key companionInfo from index 9. CompanionInfo's
                // marshaller then merges its fragment fields into that same object.
                writer.writeObject($responseFields[9], companionInfo != null ? companionInfo.marshaller() : null);
            }
        };
    }

    @Override
    public String toString() {
        // Builds the text on the first call and reuses it afterwards. Two threads may both build
        // it, but they produce equal strings from final fields, so the race only costs extra work.
        if ($toString == null) {
            $toString = "CompanionFeedFragment{"
                    + "__typename=" + __typename + ", "
                    + "audio=" + audio + ", "
                    + "video=" + video + ", "
                    + "child=" + child + ", "
                    + "content=" + content + ", "
                    + "creator=" + creator + ", "
                    + "images=" + images + ", "
                    + "title=" + title + ", "
                    + "showHappenedAt=" + showHappenedAt + ", "
                    + "companionInfo=" + companionInfo
                    + "}";
        }
        return $toString;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CompanionFeedFragment) {
            CompanionFeedFragment that = (CompanionFeedFragment) o;
            // Compares every field. __typename is compared directly because it cannot be null, and
            // each nullable field treats two nulls as equal. Nested types and the images list use
            // their own equals, so the comparison goes all the way down the tree.
            return this.__typename.equals(that.__typename)
                    && (this.audio == null ? that.audio == null : this.audio.equals(that.audio))
                    && (this.video == null ? that.video == null : this.video.equals(that.video))
                    && (this.child == null ? that.child == null : this.child.equals(that.child))
                    && (this.content == null ? that.content == null : this.content.equals(that.content))
                    && (this.creator == null ? that.creator == null : this.creator.equals(that.creator))
                    && (this.images == null ? that.images == null : this.images.equals(that.images))
                    && (this.title == null ? that.title == null : this.title.equals(that.title))
                    && (this.showHappenedAt == null ? that.showHappenedAt == null : this.showHappenedAt.equals(that.showHappenedAt))
                    && (this.companionInfo == null ? that.companionInfo == null : this.companionInfo.equals(that.companionInfo));
        }
        return false;
    }

    /**
     * Combines fields in declaration order. h starts at 1, and for each field it is multiplied by
     * 1000003 and then XORed with that field's hash, or with 0 for a null. For example, a null
     * audio turns h into h * 1000003 with nothing mixed in. int multiplication wraps silently on
     * overflow, which does not matter for a hash. The result is stored and reused, so it stays
     * consistent with equals only while the fields, including the list contents, stay unchanged.
     */
    @Override
    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= (audio == null) ? 0 : audio.hashCode();
            h *= 1000003;
            h ^= (video == null) ? 0 : video.hashCode();
            h *= 1000003;
            h ^= (child == null) ? 0 : child.hashCode();
            h *= 1000003;
            h ^= (content == null) ? 0 : content.hashCode();
            h *= 1000003;
            h ^= (creator == null) ? 0 : creator.hashCode();
            h *= 1000003;
            h ^= (images == null) ? 0 : images.hashCode();
            h *= 1000003;
            h ^= (title == null) ? 0 : title.hashCode();
            h *= 1000003;
            h ^= (showHappenedAt == null) ? 0 : showHappenedAt.hashCode();
            h *= 1000003;
            h ^= (companionInfo == null) ? 0 : companionInfo.hashCode();
            // The value is written before the flag. Both are volatile, so a reader that sees the
            // flag set to true also sees this hash.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Starts a Builder preloaded with every current field, so a caller can change some of them and
     * build a new instance. Nested objects and the images list are passed on as the same
     * references.
     */
    public Builder toBuilder() {
        return new Builder()
                .__typename(this.__typename)
                .audio(this.audio)
                .video(this.video)
                .child(this.child)
                .content(this.content)
                .creator(this.creator)
                .images(this.images)
                .title(this.title)
                .showHappenedAt(this.showHappenedAt)
                .companionInfo(this.companionInfo);
    }

    /**
     * Returns an empty Builder. __typename must be set before build() succeeds.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable holder for the constructor arguments. Setters accept null, and the only check is the
     * __typename test in build().
     */
    public static final class Builder {
        private String __typename;

        private Audio audio;

        private Video video;

        private Child child;

        private String content;

        private Creator creator;

        private List<Image1> images;

        private String title;

        private Boolean showHappenedAt;

        private CompanionInfo companionInfo;

        /**
         * Package-private, so code outside this package obtains builders only through builder() or
         * toBuilder().
         */
        Builder() {
        }

        public Builder __typename(String __typename) {
            this.__typename = __typename;
            return this;
        }

        public Builder audio(Audio audio) {
            this.audio = audio;
            return this;
        }

        public Builder video(Video video) {
            this.video = video;
            return this;
        }

        public Builder child(Child child) {
            this.child = child;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder creator(Creator creator) {
            this.creator = creator;
            return this;
        }

        public Builder images(List<Image1> images) {
            this.images = images;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder showHappenedAt(Boolean showHappenedAt) {
            this.showHappenedAt = showHappenedAt;
            return this;
        }

        public Builder companionInfo(CompanionInfo companionInfo) {
            this.companionInfo = companionInfo;
            return this;
        }

        /**
         * Edits audio rather than replacing it. It starts from the current value's builder, or
         * from an empty one when audio is null, lets the mutator change it, then rebuilds. On the
         * empty path the mutator must set __typename, id and url, because Audio.Builder.build
         * rejects a null in any of them. A null mutator is rejected before anything changes.
         */
        public Builder audio(Mutator<Audio.Builder> mutator) {
            Utils.checkNotNull(mutator, "mutator == null");
            Audio.Builder builder = this.audio != null ? this.audio.toBuilder() : Audio.builder();
            mutator.accept(builder);
            this.audio = builder.build();
            return this;
        }

        /**
         * Same pattern as audio. Starting from an empty builder, the mutator must supply
         * __typename, id, url and image, while an unset duration builds as 0.
         */
        public Builder video(Mutator<Video.Builder> mutator) {
            Utils.checkNotNull(mutator, "mutator == null");
            Video.Builder builder = this.video != null ? this.video.toBuilder() : Video.builder();
            mutator.accept(builder);
            this.video = builder.build();
            return this;
        }

        /**
         * Same pattern. An empty Child.Builder needs at least __typename and id before build()
         * accepts it.
         */
        public Builder child(Mutator<Child.Builder> mutator) {
            Utils.checkNotNull(mutator, "mutator == null");
            Child.Builder builder = this.child != null ? this.child.toBuilder() : Child.builder();
            mutator.accept(builder);
            this.child = builder.build();
            return this;
        }

        /**
         * Same pattern. Creator.Builder.build checks only __typename, so a mutator that sets just
         * that field is enough.
         */
        public Builder creator(Mutator<Creator.Builder> mutator) {
            Utils.checkNotNull(mutator, "mutator == null");
            Creator.Builder builder = this.creator != null ? this.creator.toBuilder() : Creator.builder();
            mutator.accept(builder);
            this.creator = builder.build();
            return this;
        }

        /**
         * Lets the mutator edit the images as a list of builders. Each existing image becomes its
         * builder and null entries stay null in place. The mutator may change, add, remove or
         * reorder entries, and each builder is then rebuilt. For example, images [a, null] gives
         * builders [aB, null]; if the mutator appends bB, the result is [a', null, b].
         */
        public Builder images(Mutator<List<Image1.Builder>> mutator) {
            Utils.checkNotNull(mutator, "mutator == null");
            // A fresh list, so the mutator never sees or changes the stored images list itself.
            List<Image1.Builder> builders = new ArrayList<>();
            if (this.images != null) {
                for (Image1 $item : this.images) {
                    builders.add($item != null ? $item.toBuilder() : null);
                }
            }
            mutator.accept(builders);
            // The result is always a new ArrayList, so a null images field becomes an empty list
            // when the mutator adds nothing.
            List<Image1> builtValue = new ArrayList<>();
            for (Image1.Builder $item : builders) {
                // Each non-null builder is built here. If one lacks __typename, id or url, the
                // exception leaves this call before the assignment below, so images keeps its old
                // value.
                builtValue.add($item != null ? $item.build() : null);
            }
            this.images = builtValue;
            return this;
        }

        /**
         * Same pattern. An empty CompanionInfo.Builder needs both __typename and fragments set
         * before it builds.
         */
        public Builder companionInfo(Mutator<CompanionInfo.Builder> mutator) {
            Utils.checkNotNull(mutator, "mutator == null");
            CompanionInfo.Builder builder = this.companionInfo != null ? this.companionInfo.toBuilder() : CompanionInfo.builder();
            mutator.accept(builder);
            this.companionInfo = builder.build();
            return this;
        }

        /**
         * Fails on a missing __typename before calling the constructor, which repeats the check.
         * The other fields pass through unchecked, as the constructor allows.
         */
        public CompanionFeedFragment build() {
            Utils.checkNotNull(__typename, "__typename == null");
            return new CompanionFeedFragment(__typename, audio, video, child, content, creator, images, title, showHappenedAt, companionInfo);
        }
    }

    /**
     * Reads one feed object from a ResponseReader. The nested mappers are created once per Mapper
     * and reused for every object it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<CompanionFeedFragment> {
        final Audio.Mapper audioFieldMapper = new Audio.Mapper();

        final Video.Mapper videoFieldMapper = new Video.Mapper();

        final Child.Mapper childFieldMapper = new Child.Mapper();

        final Creator.Mapper creatorFieldMapper = new Creator.Mapper();

        final Image1.Mapper image1FieldMapper = new Image1.Mapper();

        final CompanionInfo.Mapper companionInfoFieldMapper = new CompanionInfo.Mapper();

        @Override
        public CompanionFeedFragment map(ResponseReader reader) {
            // Read first, in table order. A missing __typename leaves null here, and the
            // constructor at the end rejects it.
            final String __typename = reader.readString($responseFields[0]);
            // Each nested object is read through an ObjectReader callback that hands the nested
            // reader to the matching nested Mapper. The required fields of nested objects are
            // therefore enforced by those types' constructors.
            final Audio audio = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Audio>() {
                @Override
                public Audio read(ResponseReader reader) {
                    return audioFieldMapper.map(reader);
                }
            });
            final Video video = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Video>() {
                @Override
                public Video read(ResponseReader reader) {
                    return videoFieldMapper.map(reader);
                }
            });
            final Child child = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Child>() {
                @Override
                public Child read(ResponseReader reader) {
                    return childFieldMapper.map(reader);
                }
            });
            final String content = reader.readString($responseFields[4]);
            final Creator creator = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Creator>() {
                @Override
                public Creator read(ResponseReader reader) {
                    return creatorFieldMapper.map(reader);
                }
            });
            // The list is read item by item. The ListReader is called once per element, and each
            // element is in turn read as an object through image1FieldMapper.
            final List<Image1> images = reader.readList($responseFields[6], new ResponseReader.ListReader<Image1>() {
                @Override
                public Image1 read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<Image1>() {
                        @Override
                        public Image1 read(ResponseReader reader) {
                            return image1FieldMapper.map(reader);
                        }
                    });
                }
            });
            final String title = reader.readString($responseFields[7]);
            // Read as a Boolean, so a null from the reader stays null instead of being unboxed.
            final Boolean showHappenedAt = reader.readBoolean($responseFields[8]);
            final CompanionInfo companionInfo = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<CompanionInfo>() {
                @Override
                public CompanionInfo read(ResponseReader reader) {
                    return companionInfoFieldMapper.map(reader);
                }
            });
            // All fields are read before construction, so a failing nested read stops the whole
            // map call and no partial object is returned.
            return new CompanionFeedFragment(__typename, audio, video, child, content, creator, images, title, showHappenedAt, companionInfo);
        }
    }

    /**
     * An audio item of the feed. __typename, id and url are required, and duration is optional and
     * boxed so that null is kept.
     */
    public static class Audio {
        /**
         * Table in selection order. id uses forCustomType with CustomType.ID, so reading and
         * writing it goes through the custom-type calls rather than the plain string ones.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("url", "url", null, false, Collections.emptyList()),
                ResponseField.forInt("duration", "duration", null, true, Collections.emptyList())
        };

        final String __typename;

        final String id;

        final String url;

        final Integer duration;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename, id or url with the named message. duration may be null.
         */
        public Audio(String __typename, String id, String url, Integer duration) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.url = Utils.checkNotNull(url, "url == null");
            this.duration = duration;
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public String url() {
            return this.url;
        }

        public Integer duration() {
            return this.duration;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The cast is needed because writeCustom takes a CustomTypeField, which
                    // forCustomType produced for index 1.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    writer.writeString($responseFields[2], url);
                    // duration is passed as an Integer, so null is passed on unchanged.
                    writer.writeInt($responseFields[3], duration);
                }
            };
        }

        /**
         * Cached in the same way as the outer toString. All four fields are final strings or a
         * boxed number.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Audio{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "url=" + url + ", "
                        + "duration=" + duration
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Audio) {
                Audio that = (Audio) o;
                // Required fields are compared directly. Only duration needs the null-aware test.
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && this.url.equals(that.url)
                        && (this.duration == null ? that.duration == null : this.duration.equals(that.duration));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same scheme as the outer hashCode, over four fields. A null duration contributes 0,
            // so the last step is then only the multiply.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= url.hashCode();
                h *= 1000003;
                h ^= (duration == null) ? 0 : duration.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Copies all four fields into a new Builder for copy-and-change edits.
         */
        public Builder toBuilder() {
            return new Builder()
                    .__typename(this.__typename)
                    .id(this.id)
                    .url(this.url)
                    .duration(this.duration);
        }

        /**
         * Empty builder. __typename, id and url must be set before build().
         */
        public static Builder builder() {
            return new Builder();
        }

        /**
         * Setters store values without checks. Only build() validates the required fields.
         */
        public static final class Builder {
            private String __typename;

            private String id;

            private String url;

            private Integer duration;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder id(String id) {
                this.id = id;
                return this;
            }

            public Builder url(String url) {
                this.url = url;
                return this;
            }

            public Builder duration(Integer duration) {
                this.duration = duration;
                return this;
            }

            /**
             * Repeats the constructor's required checks, so a missing __typename, id or url fails
             * here with the same message. duration may be left unset as null.
             */
            public Audio build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(id, "id == null");
                Utils.checkNotNull(url, "url == null");
                return new Audio(__typename, id, url, duration);
            }
        }

        /**
         * Stateless mapper that reads the four fields in table order.
         */
        public static final class Mapper implements ResponseFieldMapper<Audio> {
            @Override
            public Audio map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // readCustomType returns the value typed by the call site, here String, for the ID
                // custom type.
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String url = reader.readString($responseFields[2]);
                final Integer duration = reader.readInt($responseFields[3]);
                return new Audio(__typename, id, url, duration);
            }
        }
    }

    /**
     * A video item. Unlike Audio, every field is required: duration is a primitive int and a
     * nested Image must be present.
     */
    public static class Video {
        /**
         * Marks all five fields non-optional, matching the constructor's checks and the primitive
         * duration.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("url", "url", null, false, Collections.emptyList()),
                ResponseField.forInt("duration", "duration", null, false, Collections.emptyList()),
                ResponseField.forObject("image", "image", null, false, Collections.emptyList())
        };

        final String __typename;

        final String id;

        final String url;

        /**
         * Primitive int, so it cannot be null. A Builder that never sets it yields 0.
         */
        final int duration;

        final Image image;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Checks each reference argument. duration needs no check as a primitive.
         */
        public Video(String __typename, String id, String url, int duration, Image image) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.url = Utils.checkNotNull(url, "url == null");
            this.duration = duration;
            // Required, which lets the marshaller, equals and hashCode call methods on image
            // without a null check.
            this.image = Utils.checkNotNull(image, "image == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public String url() {
            return this.url;
        }

        public int duration() {
            return this.duration;
        }

        public Image image() {
            return this.image;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    writer.writeString($responseFields[2], url);
                    // writeInt receives the int after autoboxing.
                    writer.writeInt($responseFields[3], duration);
                    // No null guard is needed, because the constructor guarantees image is
                    // present.
                    writer.writeObject($responseFields[4], image.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Video{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "url=" + url + ", "
                        + "duration=" + duration + ", "
                        + "image=" + image
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Video) {
                Video that = (Video) o;
                // duration is compared with == because it is primitive. The other fields use
                // equals because none of them can be null.
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && this.url.equals(that.url)
                        && this.duration == that.duration
                        && this.image.equals(that.image);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= url.hashCode();
                h *= 1000003;
                // The int duration is XORed in directly instead of through a hashCode call. For an
                // int value, Integer.hashCode returns the same number.
                h ^= duration;
                h *= 1000003;
                h ^= image.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            return new Builder()
                    .__typename(this.__typename)
                    .id(this.id)
                    .url(this.url)
                    .duration(this.duration)
                    .image(this.image);
        }

        /**
         * Empty builder. __typename, id, url and image must be set before build().
         */
        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;

            private String id;

            private String url;

            /**
             * Defaults to 0 if the setter is never called, and build() does not check it.
             */
            private int duration;

            private Image image;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder id(String id) {
                this.id = id;
                return this;
            }

            public Builder url(String url) {
                this.url = url;
                return this;
            }

            public Builder duration(int duration) {
                this.duration = duration;
                return this;
            }

            public Builder image(Image image) {
                this.image = image;
                return this;
            }

            /**
             * Same mutator pattern as the outer Builder. Starting from an empty builder, the
             * mutator must set __typename, id and url, while rotation, height and width default to
             * 0.
             */
            public Builder image(Mutator<Image.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                Image.Builder builder = this.image != null ? this.image.toBuilder() : Image.builder();
                mutator.accept(builder);
                this.image = builder.build();
                return this;
            }

            /**
             * Checks the four reference fields. duration has no check because an int cannot be
             * null.
             */
            public Video build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(id, "id == null");
                Utils.checkNotNull(url, "url == null");
                Utils.checkNotNull(image, "image == null");
                return new Video(__typename, id, url, duration, image);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<Video> {
            /**
             * Image mapper reused for the nested image of every video this mapper reads.
             */
            final Image.Mapper imageFieldMapper = new Image.Mapper();

            @Override
            public Video map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String url = reader.readString($responseFields[2]);
                // readInt returns an Integer, which is unboxed into the int. The table marks this
                // field non-optional.
                final int duration = reader.readInt($responseFields[3]);
                final Image image = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Image>() {
                    @Override
                    public Image read(ResponseReader reader) {
                        return imageFieldMapper.map(reader);
                    }
                });
                return new Video(__typename, id, url, duration, image);
            }
        }
    }

    /**
     * The child attached to a feed item. __typename and id are required, and the avatar and name
     * strings are optional.
     */
    public static class Child {
        /**
         * Index 1 is the only custom-type entry here. The three optional strings follow in
         * selection order.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.emptyList()),
                ResponseField.forString("avatarBorderUrl", "avatarBorderUrl", null, true, Collections.emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.emptyList())
        };

        final String __typename;

        final String id;

        final String avatarUrl;

        final String avatarBorderUrl;

        final String name;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Checks only __typename and id. avatarUrl, avatarBorderUrl and name are stored even when
         * null.
         */
        public Child(String __typename, String id, String avatarUrl,
                     String avatarBorderUrl, String name) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.avatarUrl = avatarUrl;
            this.avatarBorderUrl = avatarBorderUrl;
            this.name = name;
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public String avatarUrl() {
            return this.avatarUrl;
        }

        public String avatarBorderUrl() {
            return this.avatarBorderUrl;
        }

        public String name() {
            return this.name;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    writer.writeString($responseFields[2], avatarUrl);
                    writer.writeString($responseFields[3], avatarBorderUrl);
                    writer.writeString($responseFields[4], name);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Child{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "avatarUrl=" + avatarUrl + ", "
                        + "avatarBorderUrl=" + avatarBorderUrl + ", "
                        + "name=" + name
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Child) {
                Child that = (Child) o;
                // Required fields are compared directly. Each optional string uses the null-aware
                // form.
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && (this.avatarUrl == null ? that.avatarUrl == null : this.avatarUrl.equals(that.avatarUrl))
                        && (this.avatarBorderUrl == null ? that.avatarBorderUrl == null : this.avatarBorderUrl.equals(that.avatarBorderUrl))
                        && (this.name == null ? that.name == null : this.name.equals(that.name));
            }
            return false;
        }

        /**
         * Five-step hash in field order. Each null optional string contributes 0.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
                h *= 1000003;
                h ^= (avatarBorderUrl == null) ? 0 : avatarBorderUrl.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            return new Builder()
                    .__typename(this.__typename)
                    .id(this.id)
                    .avatarUrl(this.avatarUrl)
                    .avatarBorderUrl(this.avatarBorderUrl)
                    .name(this.name);
        }

        /**
         * Empty builder. __typename and id must be set before build().
         */
        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;

            private String id;

            private String avatarUrl;

            private String avatarBorderUrl;

            private String name;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder id(String id) {
                this.id = id;
                return this;
            }

            public Builder avatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
                return this;
            }

            public Builder avatarBorderUrl(String avatarBorderUrl) {
                this.avatarBorderUrl = avatarBorderUrl;
                return this;
            }

            public Builder name(String name) {
                this.name = name;
                return this;
            }

            /**
             * Mirrors the constructor's two required checks.
             */
            public Child build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(id, "id == null");
                return new Child(__typename, id, avatarUrl, avatarBorderUrl, name);
            }
        }

        /**
         * Stateless mapper. id is read through the ID custom type and the rest as plain strings.
         */
        public static final class Mapper implements ResponseFieldMapper<Child> {
            @Override
            public Child map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String avatarUrl = reader.readString($responseFields[2]);
                final String avatarBorderUrl = reader.readString($responseFields[3]);
                final String name = reader.readString($responseFields[4]);
                return new Child(__typename, id, avatarUrl, avatarBorderUrl, name);
            }
        }
    }

    /**
     * The creator of a feed item. Only __typename is required; even id is optional here, unlike
     * the other nested types.
     */
    public static class Creator {
        /**
         * Both id and studentId use CustomType.ID and are marked optional. Both therefore go
         * through the custom-type read and write calls and may be null.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.emptyList()),
                ResponseField.forString("nickname", "nickname", null, true, Collections.emptyList()),
                ResponseField.forCustomType("studentId", "studentId", null, true, CustomType.ID, Collections.emptyList())
        };

        final String __typename;

        final String id;

        final String avatarUrl;

        final String nickname;

        final String studentId;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Stores every value except __typename without a check.
         */
        public Creator(String __typename, String id, String avatarUrl,
                       String nickname, String studentId) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.avatarUrl = avatarUrl;
            this.nickname = nickname;
            this.studentId = studentId;
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public String avatarUrl() {
            return this.avatarUrl;
        }

        public String nickname() {
            return this.nickname;
        }

        public String studentId() {
            return this.studentId;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    writer.writeString($responseFields[2], avatarUrl);
                    writer.writeString($responseFields[3], nickname);
                    // studentId also needs the CustomTypeField cast because it was declared with
                    // forCustomType.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], studentId);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Creator{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "avatarUrl=" + avatarUrl + ", "
                        + "nickname=" + nickname + ", "
                        + "studentId=" + studentId
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Creator) {
                Creator that = (Creator) o;
                // Every field except __typename uses the null-aware comparison, since the other
                // four may all be null.
                return this.__typename.equals(that.__typename)
                        && (this.id == null ? that.id == null : this.id.equals(that.id))
                        && (this.avatarUrl == null ? that.avatarUrl == null : this.avatarUrl.equals(that.avatarUrl))
                        && (this.nickname == null ? that.nickname == null : this.nickname.equals(that.nickname))
                        && (this.studentId == null ? that.studentId == null : this.studentId.equals(that.studentId));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (id == null) ? 0 : id.hashCode();
                h *= 1000003;
                h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
                h *= 1000003;
                h ^= (nickname == null) ? 0 : nickname.hashCode();
                h *= 1000003;
                h ^= (studentId == null) ? 0 : studentId.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            return new Builder()
                    .__typename(this.__typename)
                    .id(this.id)
                    .avatarUrl(this.avatarUrl)
                    .nickname(this.nickname)
                    .studentId(this.studentId);
        }

        /**
         * Empty builder. Only __typename must be set before build().
         */
        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;

            private String id;

            private String avatarUrl;

            private String nickname;

            private String studentId;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder id(String id) {
                this.id = id;
                return this;
            }

            public Builder avatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
                return this;
            }

            public Builder nickname(String nickname) {
                this.nickname = nickname;
                return this;
            }

            public Builder studentId(String studentId) {
                this.studentId = studentId;
                return this;
            }

            /**
             * Only __typename is checked, so a Creator may be built with every other field null.
             */
            public Creator build() {
                Utils.checkNotNull(__typename, "__typename == null");
                return new Creator(__typename, id, avatarUrl, nickname, studentId);
            }
        }

        /**
         * Reads id and studentId through the custom-type path and the other fields as strings, in
         * table order.
         */
        public static final class Mapper implements ResponseFieldMapper<Creator> {
            @Override
            public Creator map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String avatarUrl = reader.readString($responseFields[2]);
                final String nickname = reader.readString($responseFields[3]);
                final String studentId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
                return new Creator(__typename, id, avatarUrl, nickname, studentId);
            }
        }
    }

    /**
     * One entry of the images list. Its field order follows the images selection, with url before
     * rotation, which differs from Image. The two types otherwise have the same shape, but each
     * equals accepts only its own class.
     */
    public static class Image1 {
        /**
         * All six entries are non-optional. The numeric ones map to primitives, and the three
         * strings are checked by the constructor.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("url", "url", null, false, Collections.emptyList()),
                ResponseField.forInt("rotation", "rotation", null, false, Collections.emptyList()),
                ResponseField.forDouble("height", "height", null, false, Collections.emptyList()),
                ResponseField.forDouble("width", "width", null, false, Collections.emptyList())
        };

        final String __typename;

        final String id;

        final String url;

        /**
         * Primitive; 0 when a Builder never sets it.
         */
        final int rotation;

        final double height;

        final double width;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects null for the three reference fields. The numeric ones are primitive and cannot
         * be null.
         */
        public Image1(String __typename, String id, String url, int rotation, double height, double width) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.url = Utils.checkNotNull(url, "url == null");
            this.rotation = rotation;
            this.height = height;
            this.width = width;
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public String url() {
            return this.url;
        }

        public int rotation() {
            return this.rotation;
        }

        public double height() {
            return this.height;
        }

        public double width() {
            return this.width;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    writer.writeString($responseFields[2], url);
                    writer.writeInt($responseFields[3], rotation);
                    writer.writeDouble($responseFields[4], height);
                    writer.writeDouble($responseFields[5], width);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Image1{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "url=" + url + ", "
                        + "rotation=" + rotation + ", "
                        + "height=" + height + ", "
                        + "width=" + width
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Image1) {
                Image1 that = (Image1) o;
                // height and width are compared by doubleToLongBits, so NaN equals NaN and 0.0
                // differs from -0.0. This keeps equals consistent with the Double.hashCode used
                // below.
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && this.url.equals(that.url)
                        && this.rotation == that.rotation
                        && Double.doubleToLongBits(this.height) == Double.doubleToLongBits(that.height)
                        && Double.doubleToLongBits(this.width) == Double.doubleToLongBits(that.width);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= url.hashCode();
                h *= 1000003;
                h ^= rotation;
                h *= 1000003;
                // Double.valueOf(x).hashCode() folds the 64-bit pattern into an int by XORing its
                // two halves. rotation is XORed in directly as an int.
                h ^= Double.valueOf(height).hashCode();
                h *= 1000003;
                h ^= Double.valueOf(width).hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            return new Builder()
                    .__typename(this.__typename)
                    .id(this.id)
                    .url(this.url)
                    .rotation(this.rotation)
                    .height(this.height)
                    .width(this.width);
        }

        /**
         * Empty builder. __typename, id and url must be set before build().
         */
        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;

            private String id;

            private String url;

            private int rotation;

            private double height;

            private double width;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder id(String id) {
                this.id = id;
                return this;
            }

            public Builder url(String url) {
                this.url = url;
                return this;
            }

            public Builder rotation(int rotation) {
                this.rotation = rotation;
                return this;
            }

            public Builder height(double height) {
                this.height = height;
                return this;
            }

            public Builder width(double width) {
                this.width = width;
                return this;
            }

            /**
             * Checks the reference fields only. Unset rotation, height and width build as 0 and
             * 0.0.
             */
            public Image1 build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(id, "id == null");
                Utils.checkNotNull(url, "url == null");
                return new Image1(__typename, id, url, rotation, height, width);
            }
        }

        /**
         * Stateless mapper that reads the six fields in table order. The primitive reads unbox the
         * reader's results.
         */
        public static final class Mapper implements ResponseFieldMapper<Image1> {
            @Override
            public Image1 map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String url = reader.readString($responseFields[2]);
                final int rotation = reader.readInt($responseFields[3]);
                final double height = reader.readDouble($responseFields[4]);
                final double width = reader.readDouble($responseFields[5]);
                return new Image1(__typename, id, url, rotation, height, width);
            }
        }
    }

    /**
     * Wraps the companion object reached through the companionInfo alias. Apart from __typename,
     * its content comes entirely from the CompanionFragment spread, held in Fragments.
     */
    public static class CompanionInfo {
        /**
         * Only index 0 of this table is used by the reader and writer in this class.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        final String __typename;

        /**
         * Required. Holds the spread fragment's data, which is read from and written to the same
         * object as __typename.
         */
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required.
         */
        public CompanionInfo(String __typename, Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Fragments fragments() {
            // Never null, because the constructor checks it.
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The fragment's marshaller writes into the same writer right after
                    // __typename, so the spread's fields land in this object rather than in a
                    // nested one.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "CompanionInfo{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CompanionInfo) {
                CompanionInfo that = (CompanionInfo) o;
                // Both fields are non-null by construction, so plain equals on each is enough.
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            return new Builder()
                    .__typename(this.__typename)
                    .fragments(this.fragments);
        }

        /**
         * Empty builder. Both __typename and fragments must be set before build().
         */
        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;

            private Fragments fragments;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder fragments(Fragments fragments) {
                this.fragments = fragments;
                return this;
            }

            /**
             * Same mutator pattern. An empty Fragments.Builder must receive a companionFragment,
             * or build() fails.
             */
            public Builder fragments(Mutator<Fragments.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
                mutator.accept(builder);
                this.fragments = builder.build();
                return this;
            }

            /**
             * Both fields must be set, matching the constructor.
             */
            public CompanionInfo build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(fragments, "fragments == null");
                return new CompanionInfo(__typename, fragments);
            }
        }

        /**
         * Reads __typename, then hands the same reader to the Fragments mapper, so the spread's
         * fields are read from the same response object.
         */
        public static final class Mapper implements ResponseFieldMapper<CompanionInfo> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public CompanionInfo map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final Fragments fragments = fragmentsFieldMapper.map(reader);
                return new CompanionInfo(__typename, fragments);
            }
        }

        /**
         * Groups the spread fragments of CompanionInfo. Here there is exactly one,
         * CompanionFragment, and it must be present.
         */
        public static class Fragments {
            final CompanionFragment companionFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Rejects a null companionFragment, so every Fragments instance carries one.
             */
            public Fragments(CompanionFragment companionFragment) {
                this.companionFragment = Utils.checkNotNull(companionFragment, "companionFragment == null");
            }

            public CompanionFragment companionFragment() {
                return this.companionFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment merges the fragment's fields into the current object
                        // instead of starting a nested one.
                        writer.writeFragment(companionFragment.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "companionFragment=" + companionFragment
                            + "}";
                }
                return $toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    // companionFragment is never null, so equality simply delegates to it.
                    return this.companionFragment.equals(that.companionFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // Single-field hash. If companionFragment.hashCode() were 5, h = 1 * 1000003 =
                    // 1000003, then 1000003 ^ 5 = 1000006.
                    h ^= companionFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Carries the single fragment into a new Builder.
             */
            public Builder toBuilder() {
                return new Builder()
                        .companionFragment(this.companionFragment);
            }

            public static Builder builder() {
                return new Builder();
            }

            public static final class Builder {
                private CompanionFragment companionFragment;

                Builder() {
                }

                public Builder companionFragment(CompanionFragment companionFragment) {
                    this.companionFragment = companionFragment;
                    return this;
                }

                /**
                 * Fails without a companionFragment, matching the constructor.
                 */
                public Fragments build() {
                    Utils.checkNotNull(companionFragment, "companionFragment == null");
                    return new Fragments(companionFragment);
                }
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * A single forFragment entry keyed by __typename, with an empty conditions list.
                 * readFragment uses it to read CompanionFragment from the current object.
                 */
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                /**
                 * Created once per Fragments.Mapper and reused for each read.
                 */
                final CompanionFragment.Mapper companionFragmentFieldMapper = new CompanionFragment.Mapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    Fragments fragments;
                    // readFragment calls back with a reader for the same object, so
                    // CompanionFragment.Mapper sees the companion's own fields.
                    final CompanionFragment companionFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CompanionFragment>() {
                        @Override
                        public CompanionFragment read(ResponseReader reader) {
                            return companionFragmentFieldMapper.map(reader);
                        }
                    });
                    // The constructor rejects a null companionFragment, so a missing fragment
                    // fails here.
                    fragments = new Fragments(companionFragment);
                    return fragments;
                }
            }
        }
    }

    /**
     * The image nested in a video. Its fields follow the video image selection, with rotation
     * before url. All six are required, and the layout otherwise matches Image1.
     */
    public static class Image {
        /**
         * Index order here differs from Image1's table: rotation is at 2 and url at 3. The mapper
         * and marshaller below follow this order.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forInt("rotation", "rotation", null, false, Collections.emptyList()),
                ResponseField.forString("url", "url", null, false, Collections.emptyList()),
                ResponseField.forDouble("height", "height", null, false, Collections.emptyList()),
                ResponseField.forDouble("width", "width", null, false, Collections.emptyList())
        };

        final String __typename;

        final String id;

        final int rotation;

        final String url;

        final double height;

        final double width;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Parameter order follows this table, with rotation before url, which differs from
         * Image1's constructor.
         */
        public Image(String __typename, String id, int rotation, String url, double height, double width) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.rotation = rotation;
            this.url = Utils.checkNotNull(url, "url == null");
            this.height = height;
            this.width = width;
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public int rotation() {
            return this.rotation;
        }

        public String url() {
            return this.url;
        }

        public double height() {
            return this.height;
        }

        public double width() {
            return this.width;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    writer.writeInt($responseFields[2], rotation);
                    writer.writeString($responseFields[3], url);
                    writer.writeDouble($responseFields[4], height);
                    writer.writeDouble($responseFields[5], width);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Image{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "rotation=" + rotation + ", "
                        + "url=" + url + ", "
                        + "height=" + height + ", "
                        + "width=" + width
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Image) {
                Image that = (Image) o;
                // Same comparison rules as Image1: direct equals for the required strings, == for
                // rotation, and bit-pattern tests for the doubles.
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && this.rotation == that.rotation
                        && this.url.equals(that.url)
                        && Double.doubleToLongBits(this.height) == Double.doubleToLongBits(that.height)
                        && Double.doubleToLongBits(this.width) == Double.doubleToLongBits(that.width);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                // The mixing order follows the field order, so rotation enters before url.
                // Reordering these steps would change the hash values but not their consistency
                // with equals.
                h ^= rotation;
                h *= 1000003;
                h ^= url.hashCode();
                h *= 1000003;
                h ^= Double.valueOf(height).hashCode();
                h *= 1000003;
                h ^= Double.valueOf(width).hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            return new Builder()
                    .__typename(this.__typename)
                    .id(this.id)
                    .rotation(this.rotation)
                    .url(this.url)
                    .height(this.height)
                    .width(this.width);
        }

        /**
         * Empty builder. __typename, id and url must be set before build().
         */
        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;

            private String id;

            private int rotation;

            private String url;

            private double height;

            private double width;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder id(String id) {
                this.id = id;
                return this;
            }

            public Builder rotation(int rotation) {
                this.rotation = rotation;
                return this;
            }

            public Builder url(String url) {
                this.url = url;
                return this;
            }

            public Builder height(double height) {
                this.height = height;
                return this;
            }

            public Builder width(double width) {
                this.width = width;
                return this;
            }

            /**
             * The reference fields are checked. Unset numeric fields build as 0 and 0.0.
             */
            public Image build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(id, "id == null");
                Utils.checkNotNull(url, "url == null");
                return new Image(__typename, id, rotation, url, height, width);
            }
        }

        /**
         * Stateless mapper. It reads rotation at index 2 before url at index 3, matching the
         * table.
         */
        public static final class Mapper implements ResponseFieldMapper<Image> {
            @Override
            public Image map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final int rotation = reader.readInt($responseFields[2]);
                final String url = reader.readString($responseFields[3]);
                final double height = reader.readDouble($responseFields[4]);
                final double width = reader.readDouble($responseFields[5]);
                return new Image(__typename, id, rotation, url, height, width);
            }
        }
    }
}
