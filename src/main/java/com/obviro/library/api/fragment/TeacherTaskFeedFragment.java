/*
 * Holds one TeacherTaskFeed selection as an immutable value that can be read from an Apollo
 * response and written back out. Mapper walks the response through a ResponseReader field by
 * field, hands each nested object or list element to the matching nested type's own Mapper, and
 * builds the value through its constructor; marshaller() reverses this through a ResponseWriter.
 * Every type addresses its fields by position in its static $responseFields array, so the array
 * order, the Mapper's reads and the marshaller's writes must stay in step. Builders, including
 * Mutator overloads that edit nested values, produce changed copies, while toString and hashCode
 * are computed once and cached.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.FeedTypeEnum;
import com.obviro.library.api.type.FeedVisibleTypeEnum;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Immutable value for one TeacherTaskFeed selection: every data field is final and assigned once
 * in the constructor. Only __typename and id are required; nullable references stay null when the
 * response has null, and the five flags are primitives, so they always hold true or false.
 * Instances come either from Mapper reading a response or from Builder, and the nested static
 * classes model the sub-selections named in the definition text.
 */
public class TeacherTaskFeedFragment implements GraphqlFragment {

    /**
     * GraphQL text of the fragment, to be appended to any operation that selects it. It uses the
     * variable $childId twice and spreads MediaFragment, so an operation that includes this text
     * must declare childId and also carry MediaFragment's definition, as GraphQL validation
     * requires both. Each selected name here must match a response name in $responseFields, or the
     * reader will look for a key the server never sends.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TeacherTaskFeedFragment on TeacherTaskFeed {\n"
            + "  __typename\n"
            + "  audioRequired\n"
            + "  content\n"
            + "  id\n"
            + "  isFinished(childId:$childId)\n"
            + "  isExpired\n"
            + "  linkImageUrl\n"
            + "  linkTitle\n"
            + "  linkUrl\n"
            + "  imageRequired\n"
            + "  videoRequired\n"
            + "  students {\n"
            + "    __typename\n"
            + "    id\n"
            + "    avatarUrl\n"
            + "    name\n"
            + "  }\n"
            + "  teacher {\n"
            + "    __typename\n"
            + "    id\n"
            + "    nickname\n"
            + "    name\n"
            + "    avatarUrl\n"
            + "  }\n"
            + "  textRequired\n"
            + "  title\n"
            + "  growthPlanTaskTag {\n"
            + "    __typename\n"
            + "    name\n"
            + "  }\n"
            + "  growthPlanReleaseTask {\n"
            + "    __typename\n"
            + "    extraInfo\n"
            + "    extraInfoLink\n"
            + "    extraInfoLinkText\n"
            + "  }\n"
            + "  visibleType\n"
            + "  visibleStudentIds\n"
            + "  medias {\n"
            + "    __typename\n"
            + "    ... MediaFragment\n"
            + "  }\n"
            + "  finishedGuardianTaskFeed(childId:$childId) {\n"
            + "    __typename\n"
            + "    id\n"
            + "    type\n"
            + "    typeName\n"
            + "    happenedAt\n"
            + "    createdAt\n"
            + "    visibleType\n"
            + "    metadata {\n"
            + "      __typename\n"
            + "      ... on GuardianTaskFeed {\n"
            + "        audio {\n"
            + "          __typename\n"
            + "          id\n"
            + "          url\n"
            + "          duration\n"
            + "        }\n"
            + "        child {\n"
            + "          __typename\n"
            + "          id\n"
            + "          avatarUrl\n"
            + "          name\n"
            + "        }\n"
            + "        completedSortNumber\n"
            + "        content\n"
            + "        creator {\n"
            + "          __typename\n"
            + "          id\n"
            + "          avatarUrl\n"
            + "          nickname\n"
            + "        }\n"
            + "        images {\n"
            + "          __typename\n"
            + "          id\n"
            + "          url\n"
            + "          rotation\n"
            + "          height\n"
            + "          width\n"
            + "        }\n"
            + "        showHappenedAt\n"
            + "        teacherTaskFeed {\n"
            + "          __typename\n"
            + "          id\n"
            + "          title\n"
            + "          content\n"
            + "        }\n"
            + "      }\n"
            + "    }\n"
            + "  }\n"
            + "}";

    /**
     * Describes the 21 top-level fields in the order the marshaller writes them and the Mapper
     * reads them, addressed by position 0 to 20; inserting or reordering an entry shifts every
     * index after it and breaks both sides at once. The fourth argument marks a field optional:
     * content at index 2 is optional, while __typename, id and the five flags are not. isFinished
     * and finishedGuardianTaskFeed carry an argument map that binds childId to the operation
     * variable of the same name.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("audioRequired", "audioRequired", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("isFinished", "isFinished", new UnmodifiableMapBuilder<String, Object>(1)
                    .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
                            .put("kind", "Variable")
                            .put("variableName", "childId")
                            .build())
                    .build(), false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("isExpired", "isExpired", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("linkImageUrl", "linkImageUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("linkTitle", "linkTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("linkUrl", "linkUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("imageRequired", "imageRequired", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("videoRequired", "videoRequired", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("students", "students", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("teacher", "teacher", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("textRequired", "textRequired", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("growthPlanTaskTag", "growthPlanTaskTag", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("growthPlanReleaseTask", "growthPlanReleaseTask", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("visibleType", "visibleType", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("visibleStudentIds", "visibleStudentIds", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("medias", "medias", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("finishedGuardianTaskFeed", "finishedGuardianTaskFeed", new UnmodifiableMapBuilder<String, Object>(1)
                    .put("childId", new UnmodifiableMapBuilder<String, Object>(2)
                            .put("kind", "Variable")
                            .put("variableName", "childId")
                            .build())
                    .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * GraphQL type name of the object, always set; equals and hashCode include it, so two values
     * with identical data but different type names are not equal.
     */
    final String __typename;

    final boolean audioRequired;

    final String content;

    /**
     * Value of the ID scalar, read through the custom-type path and held as a String; required, so
     * the constructor rejects null.
     */
    final String id;

    /**
     * Answer for the child passed in the childId variable rather than a property of the task
     * alone, so the same task read with another childId can carry a different value.
     */
    final boolean isFinished;

    final boolean isExpired;

    final String linkImageUrl;

    final String linkTitle;

    final String linkUrl;

    final boolean imageRequired;

    final boolean videoRequired;

    /**
     * Nullable list; when present it may still hold null elements, since the students Mutator in
     * Builder keeps null slots as null.
     */
    final List<Student> students;

    final Teacher teacher;

    final boolean textRequired;

    final String title;

    /**
     * Null when the response has no tag; when present, its name is non-null because
     * GrowthPlanTaskTag's constructor checks it.
     */
    final GrowthPlanTaskTag growthPlanTaskTag;

    final GrowthPlanReleaseTask growthPlanReleaseTask;

    /**
     * Parsed from the string the server sends; the raw string itself is not kept, and the
     * marshaller writes rawValue() back out.
     */
    final FeedVisibleTypeEnum visibleType;

    /**
     * Raw student id strings, kept apart from students and not cross-checked against that list
     * anywhere in this class.
     */
    final List<String> visibleStudentIds;

    /**
     * Media elements, each wrapping a MediaFragment that is read from the same response object as
     * the element itself.
     */
    final List<Media> medias;

    /**
     * Also selected with the childId argument; null when the response holds null for it.
     */
    final FinishedGuardianTaskFeed finishedGuardianTaskFeed;

    /**
     * Text built on the first toString call and reused afterwards; null means not built yet. Every
     * printed field is final, so the cached text never goes stale.
     */
    private transient volatile String $toString;

    /**
     * Cached hash; only meaningful once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * Separate flag so that a hash which happens to equal 0 is still cached, instead of 0 acting
     * as a not-computed marker and forcing a recompute on every call.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the arguments as given, keeping the same list and object references the caller
     * passed. Only __typename and id are checked: a null for either throws with the message
     * "__typename == null" or "id == null", so no instance ever holds them null.
     */
    public TeacherTaskFeedFragment(@NotNull String __typename, boolean audioRequired,
                                   @Nullable String content, @NotNull String id, boolean isFinished,
                                   boolean isExpired, @Nullable String linkImageUrl,
                                   @Nullable String linkTitle, @Nullable String linkUrl,
                                   boolean imageRequired, boolean videoRequired,
                                   @Nullable List<Student> students, @Nullable Teacher teacher,
                                   boolean textRequired, @Nullable String title,
                                   @Nullable GrowthPlanTaskTag growthPlanTaskTag,
                                   @Nullable GrowthPlanReleaseTask growthPlanReleaseTask,
                                   @Nullable FeedVisibleTypeEnum visibleType,
                                   @Nullable List<String> visibleStudentIds,
                                   @Nullable List<Media> medias,
                                   @Nullable FinishedGuardianTaskFeed finishedGuardianTaskFeed) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.audioRequired = audioRequired;
        this.content = content;
        this.id = Utils.checkNotNull(id, "id == null");
        this.isFinished = isFinished;
        this.isExpired = isExpired;
        this.linkImageUrl = linkImageUrl;
        this.linkTitle = linkTitle;
        this.linkUrl = linkUrl;
        this.imageRequired = imageRequired;
        this.videoRequired = videoRequired;
        this.students = students;
        this.teacher = teacher;
        this.textRequired = textRequired;
        this.title = title;
        this.growthPlanTaskTag = growthPlanTaskTag;
        this.growthPlanReleaseTask = growthPlanReleaseTask;
        this.visibleType = visibleType;
        this.visibleStudentIds = visibleStudentIds;
        this.medias = medias;
        this.finishedGuardianTaskFeed = finishedGuardianTaskFeed;
    }

    @NotNull
    public String __typename() {
        return this.__typename;
    }

    public boolean audioRequired() {
        return this.audioRequired;
    }

    @Nullable
    public String content() {
        return this.content;
    }

    @NotNull
    public String id() {
        return this.id;
    }

    public boolean isFinished() {
        return this.isFinished;
    }

    public boolean isExpired() {
        return this.isExpired;
    }

    @Nullable
    public String linkImageUrl() {
        return this.linkImageUrl;
    }

    @Nullable
    public String linkTitle() {
        return this.linkTitle;
    }

    @Nullable
    public String linkUrl() {
        return this.linkUrl;
    }

    public boolean imageRequired() {
        return this.imageRequired;
    }

    public boolean videoRequired() {
        return this.videoRequired;
    }

    @Nullable
    public List<Student> students() {
        return this.students;
    }

    @Nullable
    public Teacher teacher() {
        return this.teacher;
    }

    public boolean textRequired() {
        return this.textRequired;
    }

    @Nullable
    public String title() {
        return this.title;
    }

    @Nullable
    public GrowthPlanTaskTag growthPlanTaskTag() {
        return this.growthPlanTaskTag;
    }

    @Nullable
    public GrowthPlanReleaseTask growthPlanReleaseTask() {
        return this.growthPlanReleaseTask;
    }

    @Nullable
    public FeedVisibleTypeEnum visibleType() {
        return this.visibleType;
    }

    @Nullable
    public List<String> visibleStudentIds() {
        return this.visibleStudentIds;
    }

    @Nullable
    public List<Media> medias() {
        return this.medias;
    }

    @Nullable
    public FinishedGuardianTaskFeed finishedGuardianTaskFeed() {
        return this.finishedGuardianTaskFeed;
    }

    /**
     * Returns a new marshaller that writes this value's fields through a ResponseWriter using the
     * same $responseFields entries, in the same index order, as the Mapper reads them. The
     * anonymous class reads fields through TeacherTaskFeedFragment.this, so each marshaller is
     * tied to the instance that created it.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TeacherTaskFeedFragment.this.__typename);
                writer.writeBoolean($responseFields[1], TeacherTaskFeedFragment.this.audioRequired);
                writer.writeString($responseFields[2], TeacherTaskFeedFragment.this.content);
                // id is declared with forCustomType, so entry 3 is a CustomTypeField; the cast is
                // needed only because the array's static type is plain ResponseField, and
                // writeCustom treats the String as the ID scalar.
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], TeacherTaskFeedFragment.this.id);
                writer.writeBoolean($responseFields[4], TeacherTaskFeedFragment.this.isFinished);
                writer.writeBoolean($responseFields[5], TeacherTaskFeedFragment.this.isExpired);
                writer.writeString($responseFields[6], TeacherTaskFeedFragment.this.linkImageUrl);
                writer.writeString($responseFields[7], TeacherTaskFeedFragment.this.linkTitle);
                writer.writeString($responseFields[8], TeacherTaskFeedFragment.this.linkUrl);
                writer.writeBoolean($responseFields[9], TeacherTaskFeedFragment.this.imageRequired);
                writer.writeBoolean($responseFields[10], TeacherTaskFeedFragment.this.videoRequired);
                // Each student is written as one list element through its own marshaller; the
                // ListWriter receives a raw List, hence the cast back to List<Student>.
                writer.writeList($responseFields[11], TeacherTaskFeedFragment.this.students, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Student item : (List<Student>) items) {
                            listItemWriter.writeObject(item.marshaller());
                        }
                    }
                });
                // Nested objects are passed as null when absent, because calling marshaller() on a
                // null teacher would throw; the tag, release task and finished guardian feed below
                // follow the same pattern.
                writer.writeObject($responseFields[12], TeacherTaskFeedFragment.this.teacher != null ? TeacherTaskFeedFragment.this.teacher.marshaller() : null);
                writer.writeBoolean($responseFields[13], TeacherTaskFeedFragment.this.textRequired);
                writer.writeString($responseFields[14], TeacherTaskFeedFragment.this.title);
                writer.writeObject($responseFields[15], TeacherTaskFeedFragment.this.growthPlanTaskTag != null ? TeacherTaskFeedFragment.this.growthPlanTaskTag.marshaller() : null);
                writer.writeObject($responseFields[16], TeacherTaskFeedFragment.this.growthPlanReleaseTask != null ? TeacherTaskFeedFragment.this.growthPlanReleaseTask.marshaller() : null);
                // The enum travels as its raw string, since entry 17 is declared with forString; a
                // null visibleType is written as null instead of calling rawValue() on it.
                writer.writeString($responseFields[17], TeacherTaskFeedFragment.this.visibleType != null ? TeacherTaskFeedFragment.this.visibleType.rawValue() : null);
                // Student ids are plain strings, written one per element without any nested
                // marshaller.
                writer.writeList($responseFields[18], TeacherTaskFeedFragment.this.visibleStudentIds, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (String item : (List<String>) items) {
                            listItemWriter.writeString(item);
                        }
                    }
                });
                // Each Media writes through Media.marshaller(), which in turn merges its
                // MediaFragment fields into the same element.
                writer.writeList($responseFields[19], TeacherTaskFeedFragment.this.medias, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Media item : (List<Media>) items) {
                            listItemWriter.writeObject(item.marshaller());
                        }
                    }
                });
                // Written last, matching index 20 and the final read in Mapper.
                writer.writeObject($responseFields[20], TeacherTaskFeedFragment.this.finishedGuardianTaskFeed != null ? TeacherTaskFeedFragment.this.finishedGuardianTaskFeed.marshaller() : null);
            }
        };
    }

    /**
     * Builds the text once from all 21 fields and caches it in $toString. Two threads calling at
     * once may both build it, but they produce identical strings, so whichever write lands last
     * changes nothing. Nested values print through their own toString, so a teacher appears as
     * Teacher{...} inside this text.
     */
    @Override
    public String toString() {
        if ($toString == null) {
            $toString = "TeacherTaskFeedFragment{"
                    + "__typename=" + __typename + ", "
                    + "audioRequired=" + audioRequired + ", "
                    + "content=" + content + ", "
                    + "id=" + id + ", "
                    + "isFinished=" + isFinished + ", "
                    + "isExpired=" + isExpired + ", "
                    + "linkImageUrl=" + linkImageUrl + ", "
                    + "linkTitle=" + linkTitle + ", "
                    + "linkUrl=" + linkUrl + ", "
                    + "imageRequired=" + imageRequired + ", "
                    + "videoRequired=" + videoRequired + ", "
                    + "students=" + students + ", "
                    + "teacher=" + teacher + ", "
                    + "textRequired=" + textRequired + ", "
                    + "title=" + title + ", "
                    + "growthPlanTaskTag=" + growthPlanTaskTag + ", "
                    + "growthPlanReleaseTask=" + growthPlanReleaseTask + ", "
                    + "visibleType=" + visibleType + ", "
                    + "visibleStudentIds=" + visibleStudentIds + ", "
                    + "medias=" + medias + ", "
                    + "finishedGuardianTaskFeed=" + finishedGuardianTaskFeed
                    + "}";
        }
        return $toString;
    }

    /**
     * Compares all 21 fields: strings, lists, enums and nested values with equals, treating two
     * nulls as equal, and the five flags with ==. Only another TeacherTaskFeedFragment can match,
     * and the cached $toString and hash fields take no part.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TeacherTaskFeedFragment) {
            TeacherTaskFeedFragment that = (TeacherTaskFeedFragment) o;
            // __typename and id are dereferenced without a null check because the constructor
            // guarantees both are set.
            return this.__typename.equals(that.__typename)
                    && this.audioRequired == that.audioRequired
                    && (this.content == null ? that.content == null : this.content.equals(that.content))
                    && this.id.equals(that.id)
                    && this.isFinished == that.isFinished
                    && this.isExpired == that.isExpired
                    && (this.linkImageUrl == null ? that.linkImageUrl == null : this.linkImageUrl.equals(that.linkImageUrl))
                    && (this.linkTitle == null ? that.linkTitle == null : this.linkTitle.equals(that.linkTitle))
                    && (this.linkUrl == null ? that.linkUrl == null : this.linkUrl.equals(that.linkUrl))
                    && this.imageRequired == that.imageRequired
                    && this.videoRequired == that.videoRequired
                    && (this.students == null ? that.students == null : this.students.equals(that.students))
                    && (this.teacher == null ? that.teacher == null : this.teacher.equals(that.teacher))
                    && this.textRequired == that.textRequired
                    && (this.title == null ? that.title == null : this.title.equals(that.title))
                    && (this.growthPlanTaskTag == null ? that.growthPlanTaskTag == null : this.growthPlanTaskTag.equals(that.growthPlanTaskTag))
                    && (this.growthPlanReleaseTask == null ? that.growthPlanReleaseTask == null : this.growthPlanReleaseTask.equals(that.growthPlanReleaseTask))
                    && (this.visibleType == null ? that.visibleType == null : this.visibleType.equals(that.visibleType))
                    && (this.visibleStudentIds == null ? that.visibleStudentIds == null : this.visibleStudentIds.equals(that.visibleStudentIds))
                    && (this.medias == null ? that.medias == null : this.medias.equals(that.medias))
                    && (this.finishedGuardianTaskFeed == null ? that.finishedGuardianTaskFeed == null : this.finishedGuardianTaskFeed.equals(that.finishedGuardianTaskFeed));
        }
        return false;
    }

    /**
     * Folds each field into h by multiplying by 1000003 and XOR-ing in the field's hash, in the
     * same field order equals uses, so equal values always produce equal hashes. Null references
     * contribute 0. The result is cached through $hashCode and $hashCodeMemoized.
     */
    @Override
    public int hashCode() {
        if (!$hashCodeMemoized) {
            // Worked start: h = 1, then 1 * 1000003 = 1000003, then XOR with the hash of
            // __typename. From the second multiply on, products near 10^12 exceed the int range
            // and wrap around, which Java int arithmetic does without error.
            int h = 1;
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            // Boolean.valueOf(x).hashCode() is 1231 for true and 1237 for false, so flipping
            // audioRequired always changes this term.
            h ^= Boolean.valueOf(audioRequired).hashCode();
            h *= 1000003;
            h ^= (content == null) ? 0 : content.hashCode();
            h *= 1000003;
            h ^= id.hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(isFinished).hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(isExpired).hashCode();
            h *= 1000003;
            h ^= (linkImageUrl == null) ? 0 : linkImageUrl.hashCode();
            h *= 1000003;
            h ^= (linkTitle == null) ? 0 : linkTitle.hashCode();
            h *= 1000003;
            h ^= (linkUrl == null) ? 0 : linkUrl.hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(imageRequired).hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(videoRequired).hashCode();
            h *= 1000003;
            h ^= (students == null) ? 0 : students.hashCode();
            h *= 1000003;
            h ^= (teacher == null) ? 0 : teacher.hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(textRequired).hashCode();
            h *= 1000003;
            h ^= (title == null) ? 0 : title.hashCode();
            h *= 1000003;
            h ^= (growthPlanTaskTag == null) ? 0 : growthPlanTaskTag.hashCode();
            h *= 1000003;
            h ^= (growthPlanReleaseTask == null) ? 0 : growthPlanReleaseTask.hashCode();
            h *= 1000003;
            // visibleType is an enum, and an enum's hashCode is its identity hash, so the same
            // value hashes alike within one JVM run but can differ between runs; these hashes are
            // not fit for storing.
            h ^= (visibleType == null) ? 0 : visibleType.hashCode();
            h *= 1000003;
            h ^= (visibleStudentIds == null) ? 0 : visibleStudentIds.hashCode();
            h *= 1000003;
            h ^= (medias == null) ? 0 : medias.hashCode();
            h *= 1000003;
            h ^= (finishedGuardianTaskFeed == null) ? 0 : finishedGuardianTaskFeed.hashCode();
            // The hash is stored before the flag; both fields are volatile, so a thread that reads
            // the flag as true also sees the stored hash.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Copies every field into a new Builder, so a caller can change some fields and build a new
     * instance while this one stays as it is. Lists and nested objects are handed over by
     * reference; the Mutator overloads later replace them with new objects rather than editing
     * them in place.
     */
    public Builder toBuilder() {
        return new Builder()
                .__typename(this.__typename)
                .audioRequired(this.audioRequired)
                .content(this.content)
                .id(this.id)
                .isFinished(this.isFinished)
                .isExpired(this.isExpired)
                .linkImageUrl(this.linkImageUrl)
                .linkTitle(this.linkTitle)
                .linkUrl(this.linkUrl)
                .imageRequired(this.imageRequired)
                .videoRequired(this.videoRequired)
                .students(this.students)
                .teacher(this.teacher)
                .textRequired(this.textRequired)
                .title(this.title)
                .growthPlanTaskTag(this.growthPlanTaskTag)
                .growthPlanReleaseTask(this.growthPlanReleaseTask)
                .visibleType(this.visibleType)
                .visibleStudentIds(this.visibleStudentIds)
                .medias(this.medias)
                .finishedGuardianTaskFeed(this.finishedGuardianTaskFeed);
    }

    /**
     * Starts empty: the five flags are false and every reference is null, so build() throws until
     * __typename and id are set.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable staging area mirroring the 21 fields; setters store values without checks and return
     * this for chaining, and the required-field checks run only in build(). The constructor is
     * package-private, so code outside the package obtains a Builder through builder() or
     * toBuilder().
     */
    public static final class Builder {
        private String __typename;

        private boolean audioRequired;

        private String content;

        private String id;

        private boolean isFinished;

        private boolean isExpired;

        private String linkImageUrl;

        private String linkTitle;

        private String linkUrl;

        private boolean imageRequired;

        private boolean videoRequired;

        private List<Student> students;

        private Teacher teacher;

        private boolean textRequired;

        private String title;

        private GrowthPlanTaskTag growthPlanTaskTag;

        private GrowthPlanReleaseTask growthPlanReleaseTask;

        private FeedVisibleTypeEnum visibleType;

        private List<String> visibleStudentIds;

        private List<Media> medias;

        private FinishedGuardianTaskFeed finishedGuardianTaskFeed;

        Builder() {
        }

        public Builder __typename(@NotNull String __typename) {
            this.__typename = __typename;
            return this;
        }

        public Builder audioRequired(boolean audioRequired) {
            this.audioRequired = audioRequired;
            return this;
        }

        public Builder content(@Nullable String content) {
            this.content = content;
            return this;
        }

        public Builder id(@NotNull String id) {
            this.id = id;
            return this;
        }

        public Builder isFinished(boolean isFinished) {
            this.isFinished = isFinished;
            return this;
        }

        public Builder isExpired(boolean isExpired) {
            this.isExpired = isExpired;
            return this;
        }

        public Builder linkImageUrl(@Nullable String linkImageUrl) {
            this.linkImageUrl = linkImageUrl;
            return this;
        }

        public Builder linkTitle(@Nullable String linkTitle) {
            this.linkTitle = linkTitle;
            return this;
        }

        public Builder linkUrl(@Nullable String linkUrl) {
            this.linkUrl = linkUrl;
            return this;
        }

        public Builder imageRequired(boolean imageRequired) {
            this.imageRequired = imageRequired;
            return this;
        }

        public Builder videoRequired(boolean videoRequired) {
            this.videoRequired = videoRequired;
            return this;
        }

        public Builder students(@Nullable List<Student> students) {
            this.students = students;
            return this;
        }

        public Builder teacher(@Nullable Teacher teacher) {
            this.teacher = teacher;
            return this;
        }

        public Builder textRequired(boolean textRequired) {
            this.textRequired = textRequired;
            return this;
        }

        public Builder title(@Nullable String title) {
            this.title = title;
            return this;
        }

        public Builder growthPlanTaskTag(@Nullable GrowthPlanTaskTag growthPlanTaskTag) {
            this.growthPlanTaskTag = growthPlanTaskTag;
            return this;
        }

        public Builder growthPlanReleaseTask(@Nullable GrowthPlanReleaseTask growthPlanReleaseTask) {
            this.growthPlanReleaseTask = growthPlanReleaseTask;
            return this;
        }

        public Builder visibleType(@Nullable FeedVisibleTypeEnum visibleType) {
            this.visibleType = visibleType;
            return this;
        }

        public Builder visibleStudentIds(@Nullable List<String> visibleStudentIds) {
            this.visibleStudentIds = visibleStudentIds;
            return this;
        }

        public Builder medias(@Nullable List<Media> medias) {
            this.medias = medias;
            return this;
        }

        public Builder finishedGuardianTaskFeed(@Nullable FinishedGuardianTaskFeed finishedGuardianTaskFeed) {
            this.finishedGuardianTaskFeed = finishedGuardianTaskFeed;
            return this;
        }

        /**
         * Edits the students list through builders: each existing student becomes a builder (null
         * slots stay null), the mutator may change, add or remove entries, and each builder is
         * built back into a Student. With no list set, the mutator starts from an empty list, so
         * even a do-nothing mutator leaves students as an empty list rather than null. Example:
         * [s1, null] with one builder appended becomes [s1', null, s2].
         */
        public Builder students(@NotNull Mutator<List<Student.Builder>> mutator) {
            // A null mutator throws at once, before the current list is touched.
            Utils.checkNotNull(mutator, "mutator == null");
            List<Student.Builder> builders = new ArrayList<>();
            if (this.students != null) {
                for (Student item : this.students) {
                    builders.add(item != null ? item.toBuilder() : null);
                }
            }
            // The mutator works on this local list of builders; the new Student list is assembled
            // only after it returns, so later changes to that list have no effect here.
            mutator.accept(builders);
            List<Student> t = new ArrayList<>();
            for (Student.Builder item : builders) {
                // Each builder's build() runs its own checks, so a Student.Builder left without
                // __typename makes this whole call throw and leaves this.students as it was.
                t.add(item != null ? item.build() : null);
            }
            this.students = t;
            return this;
        }

        /**
         * Starts from the current teacher's builder, or from an empty one when none is set, hands
         * it to the mutator and stores the rebuilt Teacher. With no current teacher the mutator
         * must set __typename, because Teacher.build() rejects a null one.
         */
        public Builder teacher(@NotNull Mutator<Teacher.Builder> mutator) {
            Utils.checkNotNull(mutator, "mutator == null");
            Teacher.Builder builder = this.teacher != null ? this.teacher.toBuilder() : Teacher.builder();
            mutator.accept(builder);
            this.teacher = builder.build();
            return this;
        }

        /**
         * Same pattern as the teacher Mutator, but GrowthPlanTaskTag.build() requires both
         * __typename and name, so a mutator starting from an empty tag must set both.
         */
        public Builder growthPlanTaskTag(@NotNull Mutator<GrowthPlanTaskTag.Builder> mutator) {
            Utils.checkNotNull(mutator, "mutator == null");
            GrowthPlanTaskTag.Builder builder = this.growthPlanTaskTag != null ? this.growthPlanTaskTag.toBuilder() : GrowthPlanTaskTag.builder();
            mutator.accept(builder);
            this.growthPlanTaskTag = builder.build();
            return this;
        }

        /**
         * Same pattern; here only __typename is required, and the three extra-info strings may
         * stay null.
         */
        public Builder growthPlanReleaseTask(@NotNull Mutator<GrowthPlanReleaseTask.Builder> mutator) {
            Utils.checkNotNull(mutator, "mutator == null");
            GrowthPlanReleaseTask.Builder builder = this.growthPlanReleaseTask != null ? this.growthPlanReleaseTask.toBuilder() : GrowthPlanReleaseTask.builder();
            mutator.accept(builder);
            this.growthPlanReleaseTask = builder.build();
            return this;
        }

        /**
         * Same list-editing steps as the students Mutator. Media.Builder.build() needs both
         * __typename and fragments, so every newly added entry must set both, for example through
         * the Fragments Mutator overload.
         */
        public Builder medias(@NotNull Mutator<List<Media.Builder>> mutator) {
            Utils.checkNotNull(mutator, "mutator == null");
            List<Media.Builder> builders = new ArrayList<>();
            if (this.medias != null) {
                for (Media item : this.medias) {
                    builders.add(item != null ? item.toBuilder() : null);
                }
            }
            mutator.accept(builders);
            List<Media> t = new ArrayList<>();
            for (Media.Builder item : builders) {
                t.add(item != null ? item.build() : null);
            }
            this.medias = t;
            return this;
        }

        /**
         * Starting from an empty FinishedGuardianTaskFeed builder, the mutator must set __typename
         * and id, which that builder's build() checks.
         */
        public Builder finishedGuardianTaskFeed(@NotNull Mutator<FinishedGuardianTaskFeed.Builder> mutator) {
            Utils.checkNotNull(mutator, "mutator == null");
            FinishedGuardianTaskFeed.Builder builder = this.finishedGuardianTaskFeed != null ? this.finishedGuardianTaskFeed.toBuilder() : FinishedGuardianTaskFeed.builder();
            mutator.accept(builder);
            this.finishedGuardianTaskFeed = builder.build();
            return this;
        }

        /**
         * Checks the two required keys before calling the constructor, so a missing value fails
         * with "__typename == null" or "id == null". Unset flags never fail here; they are simply
         * false.
         */
        public TeacherTaskFeedFragment build() {
            Utils.checkNotNull(__typename, "__typename == null");
            Utils.checkNotNull(id, "id == null");
            return new TeacherTaskFeedFragment(__typename, audioRequired, content, id, isFinished, isExpired, linkImageUrl, linkTitle, linkUrl, imageRequired, videoRequired, students, teacher, textRequired, title, growthPlanTaskTag, growthPlanReleaseTask, visibleType, visibleStudentIds, medias, finishedGuardianTaskFeed);
        }
    }

    /**
     * Common view over the shapes the metadata field can take: AsGuardianTaskFeed when the object
     * is a GuardianTaskFeed, AsMetadataUnion for any other type. Callers tell them apart with
     * instanceof or __typename(), and both shapes can write themselves back through marshaller().
     */
    public interface Metadata {
        @NotNull
        String __typename();

        ResponseFieldMarshaller marshaller();

        /**
         * Picks the concrete Metadata shape while reading one metadata object.
         */
        final class Mapper implements ResponseFieldMapper<Metadata> {
            /**
             * One fragment entry conditioned on the type name GuardianTaskFeed; the reader checks
             * the object's __typename against this condition before running the inline-fragment
             * mapper.
             */
            static final ResponseField[] $responseFields = {
                    ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"GuardianTaskFeed"})}))
            };

            /**
             * Both sub-mappers are created once per Metadata.Mapper and reused for every metadata
             * object it reads.
             */
            final AsGuardianTaskFeed.Mapper asGuardianTaskFeedFieldMapper = new AsGuardianTaskFeed.Mapper();

            final AsMetadataUnion.Mapper asMetadataUnionFieldMapper = new AsMetadataUnion.Mapper();

            @Override
            public Metadata map(ResponseReader reader) {
                // Yields the GuardianTaskFeed shape when the type condition matches; otherwise
                // readFragment gives null and control falls through to the fallback below.
                AsGuardianTaskFeed asGuardianTaskFeed = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsGuardianTaskFeed>() {
                    @Override
                    public AsGuardianTaskFeed read(ResponseReader reader) {
                        return asGuardianTaskFeedFieldMapper.map(reader);
                    }
                });
                if (asGuardianTaskFeed != null) {
                    return asGuardianTaskFeed;
                }
                // Not a GuardianTaskFeed: keep only the type name
                return asMetadataUnionFieldMapper.map(reader);
            }
        }
    }

    /**
     * Metadata shape for a GuardianTaskFeed, carrying its audio, child, creator, images, sort
     * number, content and the teacher task it points to. Only __typename is required; the other
     * eight fields are optional, and the scalars are boxed (Integer, Boolean) so a null from the
     * response can be kept.
     */
    public static class AsGuardianTaskFeed implements Metadata {
        /**
         * Nine entries addressed by position 0 to 8 in both the marshaller and the Mapper;
         * completedSortNumber at 3 and showHappenedAt at 7 are optional scalars.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("audio", "audio", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("child", "child", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("completedSortNumber", "completedSortNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("creator", "creator", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("images", "images", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("showHappenedAt", "showHappenedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("teacherTaskFeed", "teacherTaskFeed", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final Audio audio;

        final Child child;

        /**
         * Boxed so that an absent sort number stays null instead of turning into 0.
         */
        final Integer completedSortNumber;

        final String content;

        final Creator creator;

        final List<Image> images;

        /**
         * Boxed Boolean with three states: true, false, or null when the response holds null.
         */
        final Boolean showHappenedAt;

        final TeacherTaskFeed teacherTaskFeed;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked; the eight other references may be null and are stored as
         * passed.
         */
        public AsGuardianTaskFeed(@NotNull String __typename,
                                  @Nullable Audio audio, @Nullable Child child,
                                  @Nullable Integer completedSortNumber, @Nullable String content,
                                  @Nullable Creator creator, @Nullable List<Image> images,
                                  @Nullable Boolean showHappenedAt,
                                  @Nullable TeacherTaskFeed teacherTaskFeed) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.audio = audio;
            this.child = child;
            this.completedSortNumber = completedSortNumber;
            this.content = content;
            this.creator = creator;
            this.images = images;
            this.showHappenedAt = showHappenedAt;
            this.teacherTaskFeed = teacherTaskFeed;
        }

        @NotNull
        @Override
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public Audio audio() {
            return this.audio;
        }

        @Nullable
        public Child child() {
            return this.child;
        }

        @Nullable
        public Integer completedSortNumber() {
            return this.completedSortNumber;
        }

        @Nullable
        public String content() {
            return this.content;
        }

        @Nullable
        public Creator creator() {
            return this.creator;
        }

        @Nullable
        public List<Image> images() {
            return this.images;
        }

        @Nullable
        public Boolean showHappenedAt() {
            return this.showHappenedAt;
        }

        @Nullable
        public TeacherTaskFeed teacherTaskFeed() {
            return this.teacherTaskFeed;
        }

        /**
         * Writes the nine fields in index order; audio, child, creator and teacherTaskFeed are
         * written as null when absent, and images goes out through one Image marshaller per
         * element.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], AsGuardianTaskFeed.this.__typename);
                    writer.writeObject($responseFields[1], AsGuardianTaskFeed.this.audio != null ? AsGuardianTaskFeed.this.audio.marshaller() : null);
                    writer.writeObject($responseFields[2], AsGuardianTaskFeed.this.child != null ? AsGuardianTaskFeed.this.child.marshaller() : null);
                    // writeInt takes the boxed value, so a null completedSortNumber is passed
                    // along as null instead of being unboxed.
                    writer.writeInt($responseFields[3], AsGuardianTaskFeed.this.completedSortNumber);
                    writer.writeString($responseFields[4], AsGuardianTaskFeed.this.content);
                    writer.writeObject($responseFields[5], AsGuardianTaskFeed.this.creator != null ? AsGuardianTaskFeed.this.creator.marshaller() : null);
                    writer.writeList($responseFields[6], AsGuardianTaskFeed.this.images, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Image item : (List<Image>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                    // Likewise passes the boxed showHappenedAt, so its null state survives the
                    // write.
                    writer.writeBoolean($responseFields[7], AsGuardianTaskFeed.this.showHappenedAt);
                    writer.writeObject($responseFields[8], AsGuardianTaskFeed.this.teacherTaskFeed != null ? AsGuardianTaskFeed.this.teacherTaskFeed.marshaller() : null);
                }
            };
        }

        /**
         * Built once and cached; nested values print through their own toString, so an absent
         * audio shows as audio=null.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AsGuardianTaskFeed{"
                        + "__typename=" + __typename + ", "
                        + "audio=" + audio + ", "
                        + "child=" + child + ", "
                        + "completedSortNumber=" + completedSortNumber + ", "
                        + "content=" + content + ", "
                        + "creator=" + creator + ", "
                        + "images=" + images + ", "
                        + "showHappenedAt=" + showHappenedAt + ", "
                        + "teacherTaskFeed=" + teacherTaskFeed
                        + "}";
            }
            return $toString;
        }

        /**
         * Null-tolerant comparison of all nine fields. An AsMetadataUnion never equals an
         * AsGuardianTaskFeed, even with the same __typename, because the instanceof check fails
         * first.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsGuardianTaskFeed) {
                AsGuardianTaskFeed that = (AsGuardianTaskFeed) o;
                return this.__typename.equals(that.__typename)
                        && (this.audio == null ? that.audio == null : this.audio.equals(that.audio))
                        && (this.child == null ? that.child == null : this.child.equals(that.child))
                        && (this.completedSortNumber == null ? that.completedSortNumber == null : this.completedSortNumber.equals(that.completedSortNumber))
                        && (this.content == null ? that.content == null : this.content.equals(that.content))
                        && (this.creator == null ? that.creator == null : this.creator.equals(that.creator))
                        && (this.images == null ? that.images == null : this.images.equals(that.images))
                        && (this.showHappenedAt == null ? that.showHappenedAt == null : this.showHappenedAt.equals(that.showHappenedAt))
                        && (this.teacherTaskFeed == null ? that.teacherTaskFeed == null : this.teacherTaskFeed.equals(that.teacherTaskFeed));
            }
            return false;
        }

        /**
         * Same multiply-by-1000003 and XOR scheme as the outer hashCode, here over nine fields. A
         * null showHappenedAt contributes 0 while Boolean.FALSE contributes 1237, so those two
         * states hash differently.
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
                h ^= (child == null) ? 0 : child.hashCode();
                h *= 1000003;
                h ^= (completedSortNumber == null) ? 0 : completedSortNumber.hashCode();
                h *= 1000003;
                h ^= (content == null) ? 0 : content.hashCode();
                h *= 1000003;
                h ^= (creator == null) ? 0 : creator.hashCode();
                h *= 1000003;
                h ^= (images == null) ? 0 : images.hashCode();
                h *= 1000003;
                h ^= (showHappenedAt == null) ? 0 : showHappenedAt.hashCode();
                h *= 1000003;
                h ^= (teacherTaskFeed == null) ? 0 : teacherTaskFeed.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Copies all nine fields into a new Builder, sharing the same nested objects and image
         * list.
         */
        public Builder toBuilder() {
            return new Builder()
                    .__typename(this.__typename)
                    .audio(this.audio)
                    .child(this.child)
                    .completedSortNumber(this.completedSortNumber)
                    .content(this.content)
                    .creator(this.creator)
                    .images(this.images)
                    .showHappenedAt(this.showHappenedAt)
                    .teacherTaskFeed(this.teacherTaskFeed);
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Unchecked setters plus Mutator overloads for the four nested objects and the image list;
         * only build() enforces __typename.
         */
        public static final class Builder {
            private String __typename;

            private Audio audio;

            private Child child;

            private Integer completedSortNumber;

            private String content;

            private Creator creator;

            private List<Image> images;

            private Boolean showHappenedAt;

            private TeacherTaskFeed teacherTaskFeed;

            Builder() {
            }

            public Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder audio(@Nullable Audio audio) {
                this.audio = audio;
                return this;
            }

            public Builder child(@Nullable Child child) {
                this.child = child;
                return this;
            }

            public Builder completedSortNumber(@Nullable Integer completedSortNumber) {
                this.completedSortNumber = completedSortNumber;
                return this;
            }

            public Builder content(@Nullable String content) {
                this.content = content;
                return this;
            }

            public Builder creator(@Nullable Creator creator) {
                this.creator = creator;
                return this;
            }

            public Builder images(@Nullable List<Image> images) {
                this.images = images;
                return this;
            }

            public Builder showHappenedAt(@Nullable Boolean showHappenedAt) {
                this.showHappenedAt = showHappenedAt;
                return this;
            }

            public Builder teacherTaskFeed(@Nullable TeacherTaskFeed teacherTaskFeed) {
                this.teacherTaskFeed = teacherTaskFeed;
                return this;
            }

            /**
             * Starting from no audio, the mutator must set __typename, id and url, because
             * Audio.build() checks all three.
             */
            public Builder audio(@NotNull Mutator<Audio.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                Audio.Builder builder = this.audio != null ? this.audio.toBuilder() : Audio.builder();
                mutator.accept(builder);
                this.audio = builder.build();
                return this;
            }

            /**
             * Child.build() requires __typename and id, so a mutator creating a child from scratch
             * must set both.
             */
            public Builder child(@NotNull Mutator<Child.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                Child.Builder builder = this.child != null ? this.child.toBuilder() : Child.builder();
                mutator.accept(builder);
                this.child = builder.build();
                return this;
            }

            /**
             * Creator.build() requires only __typename; id, avatarUrl and nickname may stay null.
             */
            public Builder creator(@NotNull Mutator<Creator.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                Creator.Builder builder = this.creator != null ? this.creator.toBuilder() : Creator.builder();
                mutator.accept(builder);
                this.creator = builder.build();
                return this;
            }

            /**
             * Edits the images as the outer students Mutator edits its list: null slots kept, an
             * empty list when none was set, every entry rebuilt. A newly added Image.Builder must
             * set __typename, id and url, while rotation, height and width default to 0.
             */
            public Builder images(@NotNull Mutator<List<Image.Builder>> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                List<Image.Builder> builders = new ArrayList<>();
                if (this.images != null) {
                    for (Image item : this.images) {
                        builders.add(item != null ? item.toBuilder() : null);
                    }
                }
                mutator.accept(builders);
                List<Image> t = new ArrayList<>();
                for (Image.Builder item : builders) {
                    t.add(item != null ? item.build() : null);
                }
                this.images = t;
                return this;
            }

            /**
             * TeacherTaskFeed.build() requires __typename and id, so a mutator starting from an
             * empty builder must set both.
             */
            public Builder teacherTaskFeed(@NotNull Mutator<TeacherTaskFeed.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                TeacherTaskFeed.Builder builder = this.teacherTaskFeed != null ? this.teacherTaskFeed.toBuilder() : TeacherTaskFeed.builder();
                mutator.accept(builder);
                this.teacherTaskFeed = builder.build();
                return this;
            }

            /**
             * Only __typename is checked; every other field may be null.
             */
            public AsGuardianTaskFeed build() {
                Utils.checkNotNull(__typename, "__typename == null");
                return new AsGuardianTaskFeed(__typename, audio, child, completedSortNumber, content, creator, images, showHappenedAt, teacherTaskFeed);
            }
        }

        /**
         * Reads the nine fields in index order, handing nested objects and image list elements to
         * the mapper instances held in its fields, which are created once per Mapper and reused
         * for every object it reads.
         */
        public static final class Mapper implements ResponseFieldMapper<AsGuardianTaskFeed> {
            final Audio.Mapper audioFieldMapper = new Audio.Mapper();

            final Child.Mapper childFieldMapper = new Child.Mapper();

            final Creator.Mapper creatorFieldMapper = new Creator.Mapper();

            final Image.Mapper imageFieldMapper = new Image.Mapper();

            final TeacherTaskFeed.Mapper teacherTaskFeedFieldMapper = new TeacherTaskFeed.Mapper();

            @Override
            public AsGuardianTaskFeed map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final Audio audio = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Audio>() {
                    @Override
                    public Audio read(ResponseReader reader) {
                        return audioFieldMapper.map(reader);
                    }
                });
                final Child child = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Child>() {
                    @Override
                    public Child read(ResponseReader reader) {
                        return childFieldMapper.map(reader);
                    }
                });
                // readInt gives a boxed Integer here, so a null sort number is stored as null;
                // Image.rotation, by contrast, is unboxed into an int.
                final Integer completedSortNumber = reader.readInt($responseFields[3]);
                final String content = reader.readString($responseFields[4]);
                final Creator creator = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Creator>() {
                    @Override
                    public Creator read(ResponseReader reader) {
                        return creatorFieldMapper.map(reader);
                    }
                });
                // Images arrive as a list; each element is read as an object and mapped by
                // imageFieldMapper, giving one Image per element.
                final List<Image> images = reader.readList($responseFields[6], new ResponseReader.ListReader<Image>() {
                    @Override
                    public Image read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Image>() {
                            @Override
                            public Image read(ResponseReader reader) {
                                return imageFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // readBoolean gives a boxed value, so a null from the response stays null in
                // showHappenedAt.
                final Boolean showHappenedAt = reader.readBoolean($responseFields[7]);
                final TeacherTaskFeed teacherTaskFeed = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<TeacherTaskFeed>() {
                    @Override
                    public TeacherTaskFeed read(ResponseReader reader) {
                        return teacherTaskFeedFieldMapper.map(reader);
                    }
                });
                // The constructor checks __typename, so a response object without it fails here
                // rather than producing a partial value.
                return new AsGuardianTaskFeed(__typename, audio, child, completedSortNumber, content, creator, images, showHappenedAt, teacherTaskFeed);
            }
        }
    }

    /**
     * Fallback Metadata shape for any type other than GuardianTaskFeed. It keeps only __typename,
     * so any other fields of such metadata are neither read nor written back.
     */
    public static class AsMetadataUnion implements Metadata {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * The single field is required; a null __typename throws with the message "__typename ==
         * null".
         */
        public AsMetadataUnion(@NotNull String __typename) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        @NotNull
        @Override
        public String __typename() {
            return this.__typename;
        }

        /**
         * Writes only __typename, which is all this shape holds.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], AsMetadataUnion.this.__typename);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AsMetadataUnion{"
                        + "__typename=" + __typename
                        + "}";
            }
            return $toString;
        }

        /**
         * Equality rests on the type name alone, so two fallback metadata objects of the same type
         * are equal whatever else the server sent.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsMetadataUnion) {
                AsMetadataUnion that = (AsMetadataUnion) o;
                return this.__typename.equals(that.__typename);
            }
            return false;
        }

        /**
         * With a single field the hash is 1000003 XOR the type name's hash; for a type name "A"
         * (hash 65) that is 1000003 ^ 65 = 999938.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * A new Builder preloaded with this type name.
         */
        public Builder toBuilder() {
            return new Builder()
                    .__typename(this.__typename);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String __typename;

            Builder() {
            }

            public Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
                return this;
            }

            /**
             * Throws with "__typename == null" when no type name was set.
             */
            public AsMetadataUnion build() {
                Utils.checkNotNull(__typename, "__typename == null");
                return new AsMetadataUnion(__typename);
            }
        }

        /**
         * Reads only __typename from the current object and wraps it.
         */
        public static final class Mapper implements ResponseFieldMapper<AsMetadataUnion> {
            @Override
            public AsMetadataUnion map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                return new AsMetadataUnion(__typename);
            }
        }
    }

    /**
     * Element of the medias list: its own __typename plus a Fragments holder with the
     * MediaFragment read from the same response object. Both parts are required, and the
     * constructor rejects null for either.
     */
    public static class Media {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        /**
         * Private and reached through fragments(); holds the MediaFragment view of this element.
         */
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Checks both arguments, throwing "__typename == null" or "fragments == null", so an
         * element never lacks its fragment part.
         */
        public Media(@NotNull String __typename, @NotNull Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, then lets Fragments write MediaFragment's fields into the same
         * writer, so the element comes out as one object rather than a nested one.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], Media.this.__typename);
                    // The Fragments marshaller is fetched at marshal time, so it always writes the
                    // MediaFragment this Media holds.
                    Media.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Media{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        /**
         * Two media are equal when their type names match and their Fragments are equal, which in
         * turn compares the wrapped MediaFragment values.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Media) {
                Media that = (Media) o;
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Two-step fold: 1000003 XOR the type name's hash, then multiplied by 1000003 again and
         * XOR-ed with the hash of fragments.
         */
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

        /**
         * The new Builder shares this Fragments instance, whose only data field is final.
         */
        public Builder toBuilder() {
            return new Builder()
                    .__typename(this.__typename)
                    .fragments(this.fragments);
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Holder for the fragments spread into a media element; here only MediaFragment, which is
         * required.
         */
        public static class Fragments {
            final MediaFragment mediaFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Rejects a null MediaFragment with "mediaFragment == null".
             */
            public Fragments(@NotNull MediaFragment mediaFragment) {
                this.mediaFragment = Utils.checkNotNull(mediaFragment, "mediaFragment == null");
            }

            @NotNull
            public MediaFragment mediaFragment() {
                return this.mediaFragment;
            }

            /**
             * Writes by handing the MediaFragment's own marshaller to writeFragment, which lets it
             * write into the current object.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // A fresh marshaller is obtained on each marshal call rather than stored.
                        final ResponseFieldMarshaller mediaFragmentFieldMarshaller = mediaFragment.marshaller();
                        writer.writeFragment(mediaFragmentFieldMarshaller);
                    }
                };
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "mediaFragment=" + mediaFragment
                            + "}";
                }
                return $toString;
            }

            /**
             * Equality delegates entirely to the wrapped MediaFragment.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.mediaFragment.equals(that.mediaFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= mediaFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Copies the single reference into a new Builder.
             */
            public Builder toBuilder() {
                return new Builder()
                        .mediaFragment(this.mediaFragment);
            }

            public static Builder builder() {
                return new Builder();
            }

            /**
             * Holds the MediaFragment until build(), which rejects null.
             */
            public static final class Builder {
                private MediaFragment mediaFragment;

                Builder() {
                }

                public Builder mediaFragment(@NotNull MediaFragment mediaFragment) {
                    this.mediaFragment = mediaFragment;
                    return this;
                }

                public Fragments build() {
                    Utils.checkNotNull(mediaFragment, "mediaFragment == null");
                    return new Fragments(mediaFragment);
                }
            }

            /**
             * Reads MediaFragment from the reader positioned on the media object itself, not from
             * a nested field.
             */
            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * A fragment entry with no type conditions, so the spread applies to every media
                 * element whatever its __typename.
                 */
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                final MediaFragment.Mapper mediaFragmentFieldMapper = new MediaFragment.Mapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // mediaFragmentFieldMapper parses the fields MediaFragment declares; the
                    // result goes straight into the Fragments constructor, which throws if it is
                    // null.
                    final MediaFragment mediaFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MediaFragment>() {
                        @Override
                        public MediaFragment read(ResponseReader reader) {
                            return mediaFragmentFieldMapper.map(reader);
                        }
                    });
                    return new Fragments(mediaFragment);
                }
            }
        }

        /**
         * Both fields start null and build() requires both.
         */
        public static final class Builder {
            private String __typename;

            private Fragments fragments;

            Builder() {
            }

            public Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder fragments(@NotNull Fragments fragments) {
                this.fragments = fragments;
                return this;
            }

            /**
             * With no Fragments set, the mutator starts from an empty Fragments builder and must
             * supply a MediaFragment, since Fragments.build() rejects null.
             */
            public Builder fragments(@NotNull Mutator<Fragments.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
                mutator.accept(builder);
                this.fragments = builder.build();
                return this;
            }

            /**
             * Throws "__typename == null" or "fragments == null" before constructing.
             */
            public Media build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(fragments, "fragments == null");
                return new Media(__typename, fragments);
            }
        }

        /**
         * Reads __typename, then passes the same reader to Fragments.Mapper; both read from one
         * object, so the fragment part needs no readObject call.
         */
        public static final class Mapper implements ResponseFieldMapper<Media> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public Media map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Runs after __typename is read; both reads target the same response object.
                final Fragments fragments = fragmentsFieldMapper.map(reader);
                return new Media(__typename, fragments);
            }
        }
    }

    /**
     * The feed entry selected by finishedGuardianTaskFeed with the childId argument. Only
     * __typename and id are required; type and visibleType are enums converted from strings, and
     * the two timestamps are kept as the strings the server sends.
     */
    public static class FinishedGuardianTaskFeed {
        /**
         * Eight entries, addressed by position 0 to 7; type at 2 and visibleType at 6 are declared
         * with forString because the enums travel as raw string values.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("typeName", "typeName", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("happenedAt", "happenedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("visibleType", "visibleType", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("metadata", "metadata", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        /**
         * Null when the response has no type; otherwise converted through FeedTypeEnum.safeValueOf
         * by the Mapper.
         */
        final FeedTypeEnum type;

        final String typeName;

        /**
         * Kept as the unparsed string from the response; no date parsing happens in this class.
         */
        final String happenedAt;

        final String createdAt;

        final FeedVisibleTypeEnum visibleType;

        /**
         * Either an AsGuardianTaskFeed or an AsMetadataUnion, chosen by Metadata.Mapper from the
         * object's __typename, or null when the response has none.
         */
        final Metadata metadata;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Checks __typename and id; every other field may be null.
         */
        public FinishedGuardianTaskFeed(@NotNull String __typename, @NotNull String id,
                                        @Nullable FeedTypeEnum type, @Nullable String typeName,
                                        @Nullable String happenedAt, @Nullable String createdAt,
                                        @Nullable FeedVisibleTypeEnum visibleType,
                                        @Nullable Metadata metadata) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.type = type;
            this.typeName = typeName;
            this.happenedAt = happenedAt;
            this.createdAt = createdAt;
            this.visibleType = visibleType;
            this.metadata = metadata;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public String id() {
            return this.id;
        }

        @Nullable
        public FeedTypeEnum type() {
            return this.type;
        }

        @Nullable
        public String typeName() {
            return this.typeName;
        }

        @Nullable
        public String happenedAt() {
            return this.happenedAt;
        }

        @Nullable
        public String createdAt() {
            return this.createdAt;
        }

        @Nullable
        public FeedVisibleTypeEnum visibleType() {
            return this.visibleType;
        }

        @Nullable
        public Metadata metadata() {
            return this.metadata;
        }

        /**
         * Writes the eight fields in index order; both enums go out through rawValue() and a null
         * enum as null, and metadata delegates to whichever Metadata shape it holds.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], FinishedGuardianTaskFeed.this.__typename);
                    // id is a CustomTypeField entry, so it is written through writeCustom as the
                    // ID scalar.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], FinishedGuardianTaskFeed.this.id);
                    writer.writeString($responseFields[2], FinishedGuardianTaskFeed.this.type != null ? FinishedGuardianTaskFeed.this.type.rawValue() : null);
                    writer.writeString($responseFields[3], FinishedGuardianTaskFeed.this.typeName);
                    writer.writeString($responseFields[4], FinishedGuardianTaskFeed.this.happenedAt);
                    writer.writeString($responseFields[5], FinishedGuardianTaskFeed.this.createdAt);
                    writer.writeString($responseFields[6], FinishedGuardianTaskFeed.this.visibleType != null ? FinishedGuardianTaskFeed.this.visibleType.rawValue() : null);
                    // Metadata is an interface, so marshaller() dispatches to the concrete shape:
                    // the full GuardianTaskFeed fields or only the fallback type name.
                    writer.writeObject($responseFields[7], FinishedGuardianTaskFeed.this.metadata != null ? FinishedGuardianTaskFeed.this.metadata.marshaller() : null);
                }
            };
        }

        /**
         * Built once and cached; metadata prints through the concrete shape's own toString.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "FinishedGuardianTaskFeed{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "type=" + type + ", "
                        + "typeName=" + typeName + ", "
                        + "happenedAt=" + happenedAt + ", "
                        + "createdAt=" + createdAt + ", "
                        + "visibleType=" + visibleType + ", "
                        + "metadata=" + metadata
                        + "}";
            }
            return $toString;
        }

        /**
         * Null-tolerant comparison of the eight fields; metadata values of different shapes never
         * compare equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof FinishedGuardianTaskFeed) {
                FinishedGuardianTaskFeed that = (FinishedGuardianTaskFeed) o;
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && (this.type == null ? that.type == null : this.type.equals(that.type))
                        && (this.typeName == null ? that.typeName == null : this.typeName.equals(that.typeName))
                        && (this.happenedAt == null ? that.happenedAt == null : this.happenedAt.equals(that.happenedAt))
                        && (this.createdAt == null ? that.createdAt == null : this.createdAt.equals(that.createdAt))
                        && (this.visibleType == null ? that.visibleType == null : this.visibleType.equals(that.visibleType))
                        && (this.metadata == null ? that.metadata == null : this.metadata.equals(that.metadata));
            }
            return false;
        }

        /**
         * Same multiply-and-XOR fold over eight fields. type and visibleType are enums, whose
         * identity hashes make the result stable within one JVM run only.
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
                h ^= (type == null) ? 0 : type.hashCode();
                h *= 1000003;
                h ^= (typeName == null) ? 0 : typeName.hashCode();
                h *= 1000003;
                h ^= (happenedAt == null) ? 0 : happenedAt.hashCode();
                h *= 1000003;
                h ^= (createdAt == null) ? 0 : createdAt.hashCode();
                h *= 1000003;
                h ^= (visibleType == null) ? 0 : visibleType.hashCode();
                h *= 1000003;
                h ^= (metadata == null) ? 0 : metadata.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Copies all eight fields into a new Builder, sharing the same metadata object.
         */
        public Builder toBuilder() {
            return new Builder()
                    .__typename(this.__typename)
                    .id(this.id)
                    .type(this.type)
                    .typeName(this.typeName)
                    .happenedAt(this.happenedAt)
                    .createdAt(this.createdAt)
                    .visibleType(this.visibleType)
                    .metadata(this.metadata);
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Plain staging fields; metadata is set as a whole value through metadata(Metadata).
         */
        public static final class Builder {
            private String __typename;

            private String id;

            private FeedTypeEnum type;

            private String typeName;

            private String happenedAt;

            private String createdAt;

            private FeedVisibleTypeEnum visibleType;

            private Metadata metadata;

            Builder() {
            }

            public Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder id(@NotNull String id) {
                this.id = id;
                return this;
            }

            public Builder type(@Nullable FeedTypeEnum type) {
                this.type = type;
                return this;
            }

            public Builder typeName(@Nullable String typeName) {
                this.typeName = typeName;
                return this;
            }

            public Builder happenedAt(@Nullable String happenedAt) {
                this.happenedAt = happenedAt;
                return this;
            }

            public Builder createdAt(@Nullable String createdAt) {
                this.createdAt = createdAt;
                return this;
            }

            public Builder visibleType(@Nullable FeedVisibleTypeEnum visibleType) {
                this.visibleType = visibleType;
                return this;
            }

            public Builder metadata(@Nullable Metadata metadata) {
                this.metadata = metadata;
                return this;
            }

            /**
             * Throws "__typename == null" or "id == null" when a required key is missing.
             */
            public FinishedGuardianTaskFeed build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(id, "id == null");
                return new FinishedGuardianTaskFeed(__typename, id, type, typeName, happenedAt, createdAt, visibleType, metadata);
            }
        }

        /**
         * Reads in index order, converting the type and visibleType strings to enums only when
         * present, and hands metadata to Metadata.Mapper, which picks the concrete shape.
         */
        public static final class Mapper implements ResponseFieldMapper<FinishedGuardianTaskFeed> {
            final Metadata.Mapper metadataFieldMapper = new Metadata.Mapper();

            @Override
            public FinishedGuardianTaskFeed map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String typeString = reader.readString($responseFields[2]);
                // The null check keeps a missing type null instead of passing null into
                // safeValueOf; a present string goes to FeedTypeEnum.safeValueOf for conversion.
                final FeedTypeEnum type = typeString != null ? FeedTypeEnum.safeValueOf(typeString) : null;
                final String typeName = reader.readString($responseFields[3]);
                final String happenedAt = reader.readString($responseFields[4]);
                final String createdAt = reader.readString($responseFields[5]);
                final String visibleTypeString = reader.readString($responseFields[6]);
                // Same null-guarded conversion as type, using FeedVisibleTypeEnum.
                final FeedVisibleTypeEnum visibleType = visibleTypeString != null ? FeedVisibleTypeEnum.safeValueOf(visibleTypeString) : null;
                // The ObjectReader runs only for a present metadata object, and
                // metadataFieldMapper decides between the two Metadata shapes.
                final Metadata metadata = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Metadata>() {
                    @Override
                    public Metadata read(ResponseReader reader) {
                        return metadataFieldMapper.map(reader);
                    }
                });
                // The constructor's checks on __typename and id are the last gate, so a response
                // lacking either fails here.
                return new FinishedGuardianTaskFeed(__typename, id, type, typeName, happenedAt, createdAt, visibleType, metadata);
            }
        }
    }

    /**
     * Short reference to a teacher task, selected inside guardian metadata: id, title and content.
     * __typename and id are required; title and content may be null.
     */
    public static class TeacherTaskFeed {
        /**
         * Four entries, addressed by position 0 to 3; id is a required custom ID scalar.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        final String title;

        final String content;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename or id with the matching message; title and content are stored
         * as given.
         */
        public TeacherTaskFeed(@NotNull String __typename, @NotNull String id,
                               @Nullable String title, @Nullable String content) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.title = title;
            this.content = content;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public String id() {
            return this.id;
        }

        @Nullable
        public String title() {
            return this.title;
        }

        @Nullable
        public String content() {
            return this.content;
        }

        /**
         * Writes the four fields in index order, id through writeCustom.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TeacherTaskFeed.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], TeacherTaskFeed.this.id);
                    writer.writeString($responseFields[2], TeacherTaskFeed.this.title);
                    writer.writeString($responseFields[3], TeacherTaskFeed.this.content);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "TeacherTaskFeed{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "title=" + title + ", "
                        + "content=" + content
                        + "}";
            }
            return $toString;
        }

        /**
         * __typename and id are compared directly since both are guaranteed set; title and content
         * tolerate null.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof TeacherTaskFeed) {
                TeacherTaskFeed that = (TeacherTaskFeed) o;
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && (this.title == null ? that.title == null : this.title.equals(that.title))
                        && (this.content == null ? that.content == null : this.content.equals(that.content));
            }
            return false;
        }

        /**
         * Four-field fold with 1000003; a null title or content contributes 0.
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
                h ^= (title == null) ? 0 : title.hashCode();
                h *= 1000003;
                h ^= (content == null) ? 0 : content.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Copies the four fields into a new Builder.
         */
        public Builder toBuilder() {
            return new Builder()
                    .__typename(this.__typename)
                    .id(this.id)
                    .title(this.title)
                    .content(this.content);
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Setters store without checks; build() enforces __typename and id.
         */
        public static final class Builder {
            private String __typename;

            private String id;

            private String title;

            private String content;

            Builder() {
            }

            public Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder id(@NotNull String id) {
                this.id = id;
                return this;
            }

            public Builder title(@Nullable String title) {
                this.title = title;
                return this;
            }

            public Builder content(@Nullable String content) {
                this.content = content;
                return this;
            }

            /**
             * Throws "__typename == null" or "id == null" before constructing.
             */
            public TeacherTaskFeed build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(id, "id == null");
                return new TeacherTaskFeed(__typename, id, title, content);
            }
        }

        /**
         * Reads the four fields in index order and builds directly; a missing id fails in the
         * constructor.
         */
        public static final class Mapper implements ResponseFieldMapper<TeacherTaskFeed> {
            @Override
            public TeacherTaskFeed map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String title = reader.readString($responseFields[2]);
                final String content = reader.readString($responseFields[3]);
                return new TeacherTaskFeed(__typename, id, title, content);
            }
        }
    }

    /**
     * Tag attached to the task, holding only a name. Unlike most nested strings in this class,
     * name is required, so a tag always carries a usable name.
     */
    public static class GrowthPlanTaskTag {
        /**
         * Two entries; name is marked non-optional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String name;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Checks both fields, throwing "__typename == null" or "name == null".
         */
        public GrowthPlanTaskTag(@NotNull String __typename, @NotNull String name) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.name = Utils.checkNotNull(name, "name == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public String name() {
            return this.name;
        }

        /**
         * Writes the type name and name in index order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], GrowthPlanTaskTag.this.__typename);
                    writer.writeString($responseFields[1], GrowthPlanTaskTag.this.name);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "GrowthPlanTaskTag{"
                        + "__typename=" + __typename + ", "
                        + "name=" + name
                        + "}";
            }
            return $toString;
        }

        /**
         * Both fields are required, so equality compares them directly without null checks.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GrowthPlanTaskTag) {
                GrowthPlanTaskTag that = (GrowthPlanTaskTag) o;
                return this.__typename.equals(that.__typename)
                        && this.name.equals(that.name);
            }
            return false;
        }

        /**
         * Two-field fold; with no nulls possible, every term is a real string hash.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= name.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Copies both fields into a new Builder.
         */
        public Builder toBuilder() {
            return new Builder()
                    .__typename(this.__typename)
                    .name(this.name);
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Both fields start null and build() requires both.
         */
        public static final class Builder {
            private String __typename;

            private String name;

            Builder() {
            }

            public Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder name(@NotNull String name) {
                this.name = name;
                return this;
            }

            /**
             * Throws on a missing __typename or name before constructing.
             */
            public GrowthPlanTaskTag build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(name, "name == null");
                return new GrowthPlanTaskTag(__typename, name);
            }
        }

        /**
         * Passes name straight to the constructor, so a tag object in the response without a name
         * fails here with "name == null".
         */
        public static final class Mapper implements ResponseFieldMapper<GrowthPlanTaskTag> {
            @Override
            public GrowthPlanTaskTag map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // name is read as a plain string; nullness is checked only by the constructor.
                final String name = reader.readString($responseFields[1]);
                return new GrowthPlanTaskTag(__typename, name);
            }
        }
    }

    /**
     * Extra information attached to the task: a text, a link and the link's text. Only __typename
     * is required; the three strings are independent and any of them may be null.
     */
    public static class GrowthPlanReleaseTask {
        /**
         * Four entries; the three extra-info strings are optional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("extraInfo", "extraInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("extraInfoLink", "extraInfoLink", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("extraInfoLinkText", "extraInfoLinkText", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String extraInfo;

        final String extraInfoLink;

        final String extraInfoLinkText;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked; the three strings are stored as given.
         */
        public GrowthPlanReleaseTask(@NotNull String __typename, @Nullable String extraInfo,
                                     @Nullable String extraInfoLink, @Nullable String extraInfoLinkText) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.extraInfo = extraInfo;
            this.extraInfoLink = extraInfoLink;
            this.extraInfoLinkText = extraInfoLinkText;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String extraInfo() {
            return this.extraInfo;
        }

        @Nullable
        public String extraInfoLink() {
            return this.extraInfoLink;
        }

        @Nullable
        public String extraInfoLinkText() {
            return this.extraInfoLinkText;
        }

        /**
         * Writes the four fields in index order; null strings are passed through as null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], GrowthPlanReleaseTask.this.__typename);
                    writer.writeString($responseFields[1], GrowthPlanReleaseTask.this.extraInfo);
                    writer.writeString($responseFields[2], GrowthPlanReleaseTask.this.extraInfoLink);
                    writer.writeString($responseFields[3], GrowthPlanReleaseTask.this.extraInfoLinkText);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "GrowthPlanReleaseTask{"
                        + "__typename=" + __typename + ", "
                        + "extraInfo=" + extraInfo + ", "
                        + "extraInfoLink=" + extraInfoLink + ", "
                        + "extraInfoLinkText=" + extraInfoLinkText
                        + "}";
            }
            return $toString;
        }

        /**
         * __typename is compared directly; the three optional strings tolerate null on both sides.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GrowthPlanReleaseTask) {
                GrowthPlanReleaseTask that = (GrowthPlanReleaseTask) o;
                return this.__typename.equals(that.__typename)
                        && (this.extraInfo == null ? that.extraInfo == null : this.extraInfo.equals(that.extraInfo))
                        && (this.extraInfoLink == null ? that.extraInfoLink == null : this.extraInfoLink.equals(that.extraInfoLink))
                        && (this.extraInfoLinkText == null ? that.extraInfoLinkText == null : this.extraInfoLinkText.equals(that.extraInfoLinkText));
            }
            return false;
        }

        /**
         * Four-field fold; each absent string contributes 0.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (extraInfo == null) ? 0 : extraInfo.hashCode();
                h *= 1000003;
                h ^= (extraInfoLink == null) ? 0 : extraInfoLink.hashCode();
                h *= 1000003;
                h ^= (extraInfoLinkText == null) ? 0 : extraInfoLinkText.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Copies the four fields into a new Builder.
         */
        public Builder toBuilder() {
            return new Builder()
                    .__typename(this.__typename)
                    .extraInfo(this.extraInfo)
                    .extraInfoLink(this.extraInfoLink)
                    .extraInfoLinkText(this.extraInfoLinkText);
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Setters store without checks; build() enforces only __typename.
         */
        public static final class Builder {
            private String __typename;

            private String extraInfo;

            private String extraInfoLink;

            private String extraInfoLinkText;

            Builder() {
            }

            public Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder extraInfo(@Nullable String extraInfo) {
                this.extraInfo = extraInfo;
                return this;
            }

            public Builder extraInfoLink(@Nullable String extraInfoLink) {
                this.extraInfoLink = extraInfoLink;
                return this;
            }

            public Builder extraInfoLinkText(@Nullable String extraInfoLinkText) {
                this.extraInfoLinkText = extraInfoLinkText;
                return this;
            }

            /**
             * Throws "__typename == null" when no type name was set.
             */
            public GrowthPlanReleaseTask build() {
                Utils.checkNotNull(__typename, "__typename == null");
                return new GrowthPlanReleaseTask(__typename, extraInfo, extraInfoLink, extraInfoLinkText);
            }
        }

        /**
         * Reads the four strings in index order; absent values stay null.
         */
        public static final class Mapper implements ResponseFieldMapper<GrowthPlanReleaseTask> {
            @Override
            public GrowthPlanReleaseTask map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String extraInfo = reader.readString($responseFields[1]);
                final String extraInfoLink = reader.readString($responseFields[2]);
                final String extraInfoLinkText = reader.readString($responseFields[3]);
                return new GrowthPlanReleaseTask(__typename, extraInfo, extraInfoLink, extraInfoLinkText);
            }
        }
    }

    /**
     * One entry of the students list. Unlike Child, its id is optional here, so a Student may
     * exist with only a type name.
     */
    public static class Student {
        /**
         * Four entries; id is an optional custom ID scalar, and avatarUrl and name are optional
         * strings.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        final String avatarUrl;

        final String name;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked; id, avatarUrl and name may all be null.
         */
        public Student(@NotNull String __typename, @Nullable String id, @Nullable String avatarUrl,
                       @Nullable String name) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.avatarUrl = avatarUrl;
            this.name = name;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String id() {
            return this.id;
        }

        @Nullable
        public String avatarUrl() {
            return this.avatarUrl;
        }

        @Nullable
        public String name() {
            return this.name;
        }

        /**
         * Writes the four fields in index order; a null id is passed to writeCustom as null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], Student.this.__typename);
                    // id is a CustomTypeField entry, hence the cast from the array's plain
                    // ResponseField type.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Student.this.id);
                    writer.writeString($responseFields[2], Student.this.avatarUrl);
                    writer.writeString($responseFields[3], Student.this.name);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Student{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "avatarUrl=" + avatarUrl + ", "
                        + "name=" + name
                        + "}";
            }
            return $toString;
        }

        /**
         * __typename is compared directly; id, avatarUrl and name tolerate null on both sides.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Student) {
                Student that = (Student) o;
                return this.__typename.equals(that.__typename)
                        && (this.id == null ? that.id == null : this.id.equals(that.id))
                        && (this.avatarUrl == null ? that.avatarUrl == null : this.avatarUrl.equals(that.avatarUrl))
                        && (this.name == null ? that.name == null : this.name.equals(that.name));
            }
            return false;
        }

        /**
         * Four-field fold; a student with every optional field null still hashes by its type name
         * alone.
         */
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
                h ^= (name == null) ? 0 : name.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Copies the four fields into a new Builder.
         */
        public Builder toBuilder() {
            return new Builder()
                    .__typename(this.__typename)
                    .id(this.id)
                    .avatarUrl(this.avatarUrl)
                    .name(this.name);
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Setters store without checks; build() enforces only __typename.
         */
        public static final class Builder {
            private String __typename;

            private String id;

            private String avatarUrl;

            private String name;

            Builder() {
            }

            public Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder id(@Nullable String id) {
                this.id = id;
                return this;
            }

            public Builder avatarUrl(@Nullable String avatarUrl) {
                this.avatarUrl = avatarUrl;
                return this;
            }

            public Builder name(@Nullable String name) {
                this.name = name;
                return this;
            }

            /**
             * Throws "__typename == null" when unset; the nullable fields pass through.
             */
            public Student build() {
                Utils.checkNotNull(__typename, "__typename == null");
                return new Student(__typename, id, avatarUrl, name);
            }
        }

        /**
         * Reads the four fields in index order; id goes through readCustomType as the ID scalar.
         */
        public static final class Mapper implements ResponseFieldMapper<Student> {
            @Override
            public Student map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String avatarUrl = reader.readString($responseFields[2]);
                final String name = reader.readString($responseFields[3]);
                return new Student(__typename, id, avatarUrl, name);
            }
        }
    }

    /**
     * The teacher who owns the task, with both nickname and name selected. Only __typename is
     * required; id is optional here, unlike Child and Audio.
     */
    public static class Teacher {
        /**
         * Five entries, addressed by position 0 to 4; every field but __typename is optional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        final String nickname;

        final String name;

        final String avatarUrl;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked; the other four are stored as given.
         */
        public Teacher(@NotNull String __typename, @Nullable String id, @Nullable String nickname,
                       @Nullable String name, @Nullable String avatarUrl) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.nickname = nickname;
            this.name = name;
            this.avatarUrl = avatarUrl;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String id() {
            return this.id;
        }

        @Nullable
        public String nickname() {
            return this.nickname;
        }

        @Nullable
        public String name() {
            return this.name;
        }

        @Nullable
        public String avatarUrl() {
            return this.avatarUrl;
        }

        /**
         * Writes the five fields in index order; a null id is passed to writeCustom as null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], Teacher.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Teacher.this.id);
                    writer.writeString($responseFields[2], Teacher.this.nickname);
                    writer.writeString($responseFields[3], Teacher.this.name);
                    writer.writeString($responseFields[4], Teacher.this.avatarUrl);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Teacher{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "nickname=" + nickname + ", "
                        + "name=" + name + ", "
                        + "avatarUrl=" + avatarUrl
                        + "}";
            }
            return $toString;
        }

        /**
         * __typename is compared directly; the four optional fields tolerate null on both sides.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Teacher) {
                Teacher that = (Teacher) o;
                return this.__typename.equals(that.__typename)
                        && (this.id == null ? that.id == null : this.id.equals(that.id))
                        && (this.nickname == null ? that.nickname == null : this.nickname.equals(that.nickname))
                        && (this.name == null ? that.name == null : this.name.equals(that.name))
                        && (this.avatarUrl == null ? that.avatarUrl == null : this.avatarUrl.equals(that.avatarUrl));
            }
            return false;
        }

        /**
         * Five-field fold with 1000003; absent fields contribute 0.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (id == null) ? 0 : id.hashCode();
                h *= 1000003;
                h ^= (nickname == null) ? 0 : nickname.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                h *= 1000003;
                h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Copies the five fields into a new Builder.
         */
        public Builder toBuilder() {
            return new Builder()
                    .__typename(this.__typename)
                    .id(this.id)
                    .nickname(this.nickname)
                    .name(this.name)
                    .avatarUrl(this.avatarUrl);
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Setters store without checks; build() enforces only __typename.
         */
        public static final class Builder {
            private String __typename;

            private String id;

            private String nickname;

            private String name;

            private String avatarUrl;

            Builder() {
            }

            public Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder id(@Nullable String id) {
                this.id = id;
                return this;
            }

            public Builder nickname(@Nullable String nickname) {
                this.nickname = nickname;
                return this;
            }

            public Builder name(@Nullable String name) {
                this.name = name;
                return this;
            }

            public Builder avatarUrl(@Nullable String avatarUrl) {
                this.avatarUrl = avatarUrl;
                return this;
            }

            /**
             * Throws "__typename == null" when unset.
             */
            public Teacher build() {
                Utils.checkNotNull(__typename, "__typename == null");
                return new Teacher(__typename, id, nickname, name, avatarUrl);
            }
        }

        /**
         * Reads the five fields in index order; id goes through readCustomType.
         */
        public static final class Mapper implements ResponseFieldMapper<Teacher> {
            @Override
            public Teacher map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String nickname = reader.readString($responseFields[2]);
                final String name = reader.readString($responseFields[3]);
                final String avatarUrl = reader.readString($responseFields[4]);
                return new Teacher(__typename, id, nickname, name, avatarUrl);
            }
        }
    }

    /**
     * The child in guardian metadata. Here id is required, unlike Student and Teacher, so every
     * Child carries an id.
     */
    public static class Child {
        /**
         * Four entries; id is a required custom ID scalar, avatarUrl and name are optional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        final String avatarUrl;

        final String name;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename or id; avatarUrl and name may be null.
         */
        public Child(@NotNull String __typename, @NotNull String id, @Nullable String avatarUrl,
                     @Nullable String name) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.avatarUrl = avatarUrl;
            this.name = name;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public String id() {
            return this.id;
        }

        @Nullable
        public String avatarUrl() {
            return this.avatarUrl;
        }

        @Nullable
        public String name() {
            return this.name;
        }

        /**
         * Writes the four fields in index order, id through writeCustom.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], Child.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Child.this.id);
                    writer.writeString($responseFields[2], Child.this.avatarUrl);
                    writer.writeString($responseFields[3], Child.this.name);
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
                        + "name=" + name
                        + "}";
            }
            return $toString;
        }

        /**
         * __typename and id are compared directly since both are guaranteed set.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Child) {
                Child that = (Child) o;
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && (this.avatarUrl == null ? that.avatarUrl == null : this.avatarUrl.equals(that.avatarUrl))
                        && (this.name == null ? that.name == null : this.name.equals(that.name));
            }
            return false;
        }

        /**
         * Four-field fold; a null avatarUrl or name contributes 0.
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
                h ^= (name == null) ? 0 : name.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Copies the four fields into a new Builder.
         */
        public Builder toBuilder() {
            return new Builder()
                    .__typename(this.__typename)
                    .id(this.id)
                    .avatarUrl(this.avatarUrl)
                    .name(this.name);
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Setters store without checks; build() enforces __typename and id.
         */
        public static final class Builder {
            private String __typename;

            private String id;

            private String avatarUrl;

            private String name;

            Builder() {
            }

            public Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder id(@NotNull String id) {
                this.id = id;
                return this;
            }

            public Builder avatarUrl(@Nullable String avatarUrl) {
                this.avatarUrl = avatarUrl;
                return this;
            }

            public Builder name(@Nullable String name) {
                this.name = name;
                return this;
            }

            /**
             * Throws "__typename == null" or "id == null" before constructing.
             */
            public Child build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(id, "id == null");
                return new Child(__typename, id, avatarUrl, name);
            }
        }

        /**
         * Reads the four fields in index order; a response child without an id fails in the
         * constructor.
         */
        public static final class Mapper implements ResponseFieldMapper<Child> {
            @Override
            public Child map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String avatarUrl = reader.readString($responseFields[2]);
                final String name = reader.readString($responseFields[3]);
                return new Child(__typename, id, avatarUrl, name);
            }
        }
    }

    /**
     * The creator shown on guardian metadata, with a nickname rather than a name. Only __typename
     * is required; id is optional.
     */
    public static class Creator {
        /**
         * Four entries; id, avatarUrl and nickname are all optional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        final String avatarUrl;

        final String nickname;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked; the other three are stored as given.
         */
        public Creator(@NotNull String __typename, @Nullable String id, @Nullable String avatarUrl,
                       @Nullable String nickname) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.avatarUrl = avatarUrl;
            this.nickname = nickname;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String id() {
            return this.id;
        }

        @Nullable
        public String avatarUrl() {
            return this.avatarUrl;
        }

        @Nullable
        public String nickname() {
            return this.nickname;
        }

        /**
         * Writes the four fields in index order; a null id is passed to writeCustom as null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], Creator.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Creator.this.id);
                    writer.writeString($responseFields[2], Creator.this.avatarUrl);
                    writer.writeString($responseFields[3], Creator.this.nickname);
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
                        + "nickname=" + nickname
                        + "}";
            }
            return $toString;
        }

        /**
         * __typename is compared directly; the three optional fields tolerate null.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Creator) {
                Creator that = (Creator) o;
                return this.__typename.equals(that.__typename)
                        && (this.id == null ? that.id == null : this.id.equals(that.id))
                        && (this.avatarUrl == null ? that.avatarUrl == null : this.avatarUrl.equals(that.avatarUrl))
                        && (this.nickname == null ? that.nickname == null : this.nickname.equals(that.nickname));
            }
            return false;
        }

        /**
         * Four-field fold; absent fields contribute 0.
         */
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
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Copies the four fields into a new Builder.
         */
        public Builder toBuilder() {
            return new Builder()
                    .__typename(this.__typename)
                    .id(this.id)
                    .avatarUrl(this.avatarUrl)
                    .nickname(this.nickname);
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Setters store without checks; build() enforces only __typename.
         */
        public static final class Builder {
            private String __typename;

            private String id;

            private String avatarUrl;

            private String nickname;

            Builder() {
            }

            public Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder id(@Nullable String id) {
                this.id = id;
                return this;
            }

            public Builder avatarUrl(@Nullable String avatarUrl) {
                this.avatarUrl = avatarUrl;
                return this;
            }

            public Builder nickname(@Nullable String nickname) {
                this.nickname = nickname;
                return this;
            }

            /**
             * Throws "__typename == null" when unset.
             */
            public Creator build() {
                Utils.checkNotNull(__typename, "__typename == null");
                return new Creator(__typename, id, avatarUrl, nickname);
            }
        }

        /**
         * Reads the four fields in index order; id goes through readCustomType.
         */
        public static final class Mapper implements ResponseFieldMapper<Creator> {
            @Override
            public Creator map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String avatarUrl = reader.readString($responseFields[2]);
                final String nickname = reader.readString($responseFields[3]);
                return new Creator(__typename, id, avatarUrl, nickname);
            }
        }
    }

    /**
     * Audio attached to guardian metadata. __typename, id and url are required; duration is an
     * optional boxed Integer.
     */
    public static class Audio {
        /**
         * Four entries; url is a required string, duration an optional int.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        final String url;

        /**
         * Boxed so that an unknown duration stays null rather than reading as 0.
         */
        final Integer duration;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Checks __typename, id and url, throwing with the matching "== null" message; duration is
         * stored as given.
         */
        public Audio(@NotNull String __typename, @NotNull String id, @NotNull String url,
                     @Nullable Integer duration) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.url = Utils.checkNotNull(url, "url == null");
            this.duration = duration;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public String id() {
            return this.id;
        }

        @NotNull
        public String url() {
            return this.url;
        }

        @Nullable
        public Integer duration() {
            return this.duration;
        }

        /**
         * Writes the four fields in index order; writeInt receives the boxed duration, so null
         * passes through.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], Audio.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Audio.this.id);
                    writer.writeString($responseFields[2], Audio.this.url);
                    // A null duration is written as null, not as 0.
                    writer.writeInt($responseFields[3], Audio.this.duration);
                }
            };
        }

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

        /**
         * The three required strings are compared directly; duration tolerates null.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Audio) {
                Audio that = (Audio) o;
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && this.url.equals(that.url)
                        && (this.duration == null ? that.duration == null : this.duration.equals(that.duration));
            }
            return false;
        }

        /**
         * Four-field fold; a null duration contributes 0, while a duration of 0 contributes
         * Integer.hashCode(0), which is also 0, so those two states hash alike though equals tells
         * them apart.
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
                h ^= url.hashCode();
                h *= 1000003;
                h ^= (duration == null) ? 0 : duration.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Copies the four fields into a new Builder.
         */
        public Builder toBuilder() {
            return new Builder()
                    .__typename(this.__typename)
                    .id(this.id)
                    .url(this.url)
                    .duration(this.duration);
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Setters store without checks; build() enforces __typename, id and url.
         */
        public static final class Builder {
            private String __typename;

            private String id;

            private String url;

            private Integer duration;

            Builder() {
            }

            public Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder id(@NotNull String id) {
                this.id = id;
                return this;
            }

            public Builder url(@NotNull String url) {
                this.url = url;
                return this;
            }

            public Builder duration(@Nullable Integer duration) {
                this.duration = duration;
                return this;
            }

            /**
             * Throws on a missing __typename, id or url before constructing.
             */
            public Audio build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(id, "id == null");
                Utils.checkNotNull(url, "url == null");
                return new Audio(__typename, id, url, duration);
            }
        }

        /**
         * Reads the four fields in index order; duration stays boxed, so a null survives.
         */
        public static final class Mapper implements ResponseFieldMapper<Audio> {
            @Override
            public Audio map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String url = reader.readString($responseFields[2]);
                // Boxed read; no unboxing happens, so a null duration is safe to store here.
                final Integer duration = reader.readInt($responseFields[3]);
                return new Audio(__typename, id, url, duration);
            }
        }
    }

    /**
     * One image in guardian metadata. Every field is required: the strings are checked for null,
     * and rotation, height and width are primitives.
     */
    public static class Image {
        /**
         * Six entries, addressed by position 0 to 5; rotation is an int and height and width are
         * doubles, all non-optional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("rotation", "rotation", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("height", "height", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("width", "width", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        final String url;

        /**
         * Primitive int, so an image always has a rotation value; a Builder left unset gives 0.
         */
        final int rotation;

        /**
         * Primitive double; unset in a Builder it is 0.0.
         */
        final double height;

        final double width;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Checks the three strings, throwing with the matching "== null" message; the numbers are
         * stored as given.
         */
        public Image(@NotNull String __typename, @NotNull String id, @NotNull String url, int rotation,
                     double height, double width) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.url = Utils.checkNotNull(url, "url == null");
            this.rotation = rotation;
            this.height = height;
            this.width = width;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public String id() {
            return this.id;
        }

        @NotNull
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

        /**
         * Writes the six fields in index order; the numbers are boxed automatically by writeInt
         * and writeDouble.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], Image.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Image.this.id);
                    writer.writeString($responseFields[2], Image.this.url);
                    // rotation is autoboxed here; as a primitive it is never null.
                    writer.writeInt($responseFields[3], Image.this.rotation);
                    writer.writeDouble($responseFields[4], Image.this.height);
                    writer.writeDouble($responseFields[5], Image.this.width);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Image{"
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

        /**
         * doubleToLongBits compares bit patterns, so two NaN heights count as equal while 0.0 and
         * -0.0 do not, which keeps equals consistent with Double.hashCode used below.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Image) {
                Image that = (Image) o;
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && this.url.equals(that.url)
                        && this.rotation == that.rotation
                        && Double.doubleToLongBits(this.height) == Double.doubleToLongBits(that.height)
                        && Double.doubleToLongBits(this.width) == Double.doubleToLongBits(that.width);
            }
            return false;
        }

        /**
         * Six-field fold with 1000003; rotation is folded in directly and each double through
         * Double.hashCode, the XOR of the high and low 32 bits of its bit pattern. A height of 0.0
         * contributes 0, while -0.0 contributes Integer.MIN_VALUE.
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
                h ^= url.hashCode();
                h *= 1000003;
                // The int itself is the term: rotation 90 (binary 1011010) flips bits 1, 3, 4 and
                // 6 of the running hash.
                h ^= rotation;
                h *= 1000003;
                h ^= Double.valueOf(height).hashCode();
                h *= 1000003;
                h ^= Double.valueOf(width).hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Copies all six fields into a new Builder.
         */
        public Builder toBuilder() {
            return new Builder()
                    .__typename(this.__typename)
                    .id(this.id)
                    .url(this.url)
                    .rotation(this.rotation)
                    .height(this.height)
                    .width(this.width);
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * The numeric fields start at 0 and 0.0, so a fresh builder yields rotation 0 and zero
         * size unless set.
         */
        public static final class Builder {
            private String __typename;

            private String id;

            private String url;

            private int rotation;

            private double height;

            private double width;

            Builder() {
            }

            public Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder id(@NotNull String id) {
                this.id = id;
                return this;
            }

            public Builder url(@NotNull String url) {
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
             * Only the three strings are checked; the numbers cannot be null.
             */
            public Image build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(id, "id == null");
                Utils.checkNotNull(url, "url == null");
                return new Image(__typename, id, url, rotation, height, width);
            }
        }

        /**
         * Reads the six fields in index order and builds the Image.
         */
        public static final class Mapper implements ResponseFieldMapper<Image> {
            @Override
            public Image map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String url = reader.readString($responseFields[2]);
                // readInt and readDouble give boxed values; unboxing into int and double throws
                // NullPointerException if the response holds null, and these fields are marked
                // required in $responseFields.
                final int rotation = reader.readInt($responseFields[3]);
                final double height = reader.readDouble($responseFields[4]);
                final double width = reader.readDouble($responseFields[5]);
                return new Image(__typename, id, url, rotation, height, width);
            }
        }
    }

    /**
     * Parses a response object into a TeacherTaskFeedFragment: reads the 21 fields in index order,
     * hands each nested object or list element to a child mapper, converts visibleType to its
     * enum, and calls the constructor, which checks __typename and id. The child mappers are
     * created once per Mapper and reused for every object read.
     */
    public static final class Mapper implements ResponseFieldMapper<TeacherTaskFeedFragment> {
        /**
         * One mapper per nested type, held so repeated reads of lists and objects reuse the same
         * instance.
         */
        final Student.Mapper studentFieldMapper = new Student.Mapper();

        final Teacher.Mapper teacherFieldMapper = new Teacher.Mapper();

        final GrowthPlanTaskTag.Mapper growthPlanTaskTagFieldMapper = new GrowthPlanTaskTag.Mapper();

        final GrowthPlanReleaseTask.Mapper growthPlanReleaseTaskFieldMapper = new GrowthPlanReleaseTask.Mapper();

        final Media.Mapper mediaFieldMapper = new Media.Mapper();

        final FinishedGuardianTaskFeed.Mapper finishedGuardianTaskFeedFieldMapper = new FinishedGuardianTaskFeed.Mapper();

        @Override
        public TeacherTaskFeedFragment map(ResponseReader reader) {
            // Reads follow the index order of $responseFields, the same order the marshaller
            // writes.
            final String __typename = reader.readString($responseFields[0]);
            // The flags are unboxed into primitives; a null from the response would throw
            // NullPointerException here, which is why these entries are marked non-optional.
            final boolean audioRequired = reader.readBoolean($responseFields[1]);
            final String content = reader.readString($responseFields[2]);
            // id is read as a custom ID scalar and held as a String.
            final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
            final boolean isFinished = reader.readBoolean($responseFields[4]);
            final boolean isExpired = reader.readBoolean($responseFields[5]);
            final String linkImageUrl = reader.readString($responseFields[6]);
            final String linkTitle = reader.readString($responseFields[7]);
            final String linkUrl = reader.readString($responseFields[8]);
            final boolean imageRequired = reader.readBoolean($responseFields[9]);
            final boolean videoRequired = reader.readBoolean($responseFields[10]);
            // Each list element is read as an object and mapped by studentFieldMapper, giving one
            // Student per element.
            final List<Student> students = reader.readList($responseFields[11], new ResponseReader.ListReader<Student>() {
                @Override
                public Student read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<Student>() {
                        @Override
                        public Student read(ResponseReader reader) {
                            return studentFieldMapper.map(reader);
                        }
                    });
                }
            });
            // The ObjectReader runs only for a present teacher object; otherwise teacher stays
            // null.
            final Teacher teacher = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<Teacher>() {
                @Override
                public Teacher read(ResponseReader reader) {
                    return teacherFieldMapper.map(reader);
                }
            });
            final boolean textRequired = reader.readBoolean($responseFields[13]);
            final String title = reader.readString($responseFields[14]);
            final GrowthPlanTaskTag growthPlanTaskTag = reader.readObject($responseFields[15], new ResponseReader.ObjectReader<GrowthPlanTaskTag>() {
                @Override
                public GrowthPlanTaskTag read(ResponseReader reader) {
                    return growthPlanTaskTagFieldMapper.map(reader);
                }
            });
            final GrowthPlanReleaseTask growthPlanReleaseTask = reader.readObject($responseFields[16], new ResponseReader.ObjectReader<GrowthPlanReleaseTask>() {
                @Override
                public GrowthPlanReleaseTask read(ResponseReader reader) {
                    return growthPlanReleaseTaskFieldMapper.map(reader);
                }
            });
            // visibleType arrives as a raw string because entry 17 is declared with forString.
            final String visibleTypeString = reader.readString($responseFields[17]);
            // The null check keeps an absent visibleType null instead of passing null to
            // safeValueOf.
            final FeedVisibleTypeEnum visibleType = visibleTypeString != null ? FeedVisibleTypeEnum.safeValueOf(visibleTypeString) : null;
            // Student ids are read as plain strings, one per element.
            final List<String> visibleStudentIds = reader.readList($responseFields[18], new ResponseReader.ListReader<String>() {
                @Override
                public String read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readString();
                }
            });
            // Each element goes through mediaFieldMapper, which reads __typename and the
            // MediaFragment from that element object.
            final List<Media> medias = reader.readList($responseFields[19], new ResponseReader.ListReader<Media>() {
                @Override
                public Media read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<Media>() {
                        @Override
                        public Media read(ResponseReader reader) {
                            return mediaFieldMapper.map(reader);
                        }
                    });
                }
            });
            // Read with the childId argument bound in entry 20; the nested mapper picks the
            // metadata shape inside it.
            final FinishedGuardianTaskFeed finishedGuardianTaskFeed = reader.readObject($responseFields[20], new ResponseReader.ObjectReader<FinishedGuardianTaskFeed>() {
                @Override
                public FinishedGuardianTaskFeed read(ResponseReader reader) {
                    return finishedGuardianTaskFeedFieldMapper.map(reader);
                }
            });
            // The constructor is the final gate: a response lacking __typename or id throws here,
            // and every other value is stored as read.
            return new TeacherTaskFeedFragment(__typename, audioRequired, content, id, isFinished, isExpired, linkImageUrl, linkTitle, linkUrl, imageRequired, videoRequired, students, teacher, textRequired, title, growthPlanTaskTag, growthPlanReleaseTask, visibleType, visibleStudentIds, medias, finishedGuardianTaskFeed);
        }
    }
}
