/*
 * Holds the display data of one Companion GraphQL object, which is an id, title, optional texts,
 * background color, h5 link and an optional image, and converts it to and from a GraphQL response.
 * Mapper reads each field by its index in $responseFields and delegates the nested image object to
 * Image.Mapper; the marshaller writes the same indices back. Image follows the same pattern for
 * its two required fields. Instances are immutable, cache their toString and hashCode, and the
 * builders check the same required fields as the constructors.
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

import java.util.Collections;

/**
 * 陪伴
 */
public class CompanionFragment implements GraphqlFragment {
  /**
   * Positional descriptors used by both marshaller and Mapper. Entries 3, 4, 5 and 8 (content,
   * sceneTitle, ability, image) are flagged optional, the rest required. Entry 1 is a custom-type
   * field for CustomType.ID and must stay at that index, because both users cast it to
   * CustomTypeField.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forString("title", "title", null, false, Collections.emptyList()),
    ResponseField.forString("content", "content", null, true, Collections.emptyList()),
    ResponseField.forString("sceneTitle", "sceneTitle", null, true, Collections.emptyList()),
    ResponseField.forString("ability", "ability", null, true, Collections.emptyList()),
    ResponseField.forString("backgroundColor", "backgroundColor", null, false, Collections.emptyList()),
    ResponseField.forString("h5Url", "h5Url", null, false, Collections.emptyList()),
    ResponseField.forObject("image", "image", null, true, Collections.emptyList())
  };

  /**
   * Query text for this fragment; the image selection requests __typename and url, matching the
   * two fields Image.Mapper reads.
   */
  public static final String FRAGMENT_DEFINITION = "fragment CompanionFragment on Companion {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  content\n"
      + "  sceneTitle\n"
      + "  ability\n"
      + "  backgroundColor\n"
      + "  h5Url\n"
      + "  image {\n"
      + "    __typename\n"
      + "    url\n"
      + "  }\n"
      + "}";

  final String __typename;

  final String id;

  final String title;

  final String content;

  final String sceneTitle;

  final String ability;

  final String backgroundColor;

  final String h5Url;

  /**
   * Null when the response carried no image; all other reference fields except content, sceneTitle
   * and ability are required.
   */
  final Image image;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Rejects null for __typename, id, title, backgroundColor and h5Url; content, sceneTitle,
   * ability and image are stored even when null.
   */
  public CompanionFragment(String __typename, String id, String title, String content, String sceneTitle,
      String ability, String backgroundColor, String h5Url, Image image) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.content = content;
    this.sceneTitle = sceneTitle;
    this.ability = ability;
    this.backgroundColor = Utils.checkNotNull(backgroundColor, "backgroundColor == null");
    this.h5Url = Utils.checkNotNull(h5Url, "h5Url == null");
    this.image = image;
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  /**
   * 标题
   */
  public String title() {
    return this.title;
  }

  /**
   * 内容
   */
  public String content() {
    return this.content;
  }

  /**
   * 场景标题
   */
  public String sceneTitle() {
    return this.sceneTitle;
  }

  /**
   * 能力
   */
  public String ability() {
    return this.ability;
  }

  /**
   * 背景颜色
   */
  public String backgroundColor() {
    return this.backgroundColor;
  }

  /**
   * h5跳转url
   */
  public String h5Url() {
    return this.h5Url;
  }

  /**
   * 图片
   */
  public Image image() {
    return this.image;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], CompanionFragment.this.__typename);
        // The cast is needed because writeCustom takes a CustomTypeField; writing id through the
        // custom path lets the registered adapter for CustomType.ID serialize it.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], CompanionFragment.this.id);
        writer.writeString($responseFields[2], CompanionFragment.this.title);
        writer.writeString($responseFields[3], CompanionFragment.this.content);
        writer.writeString($responseFields[4], CompanionFragment.this.sceneTitle);
        writer.writeString($responseFields[5], CompanionFragment.this.ability);
        writer.writeString($responseFields[6], CompanionFragment.this.backgroundColor);
        writer.writeString($responseFields[7], CompanionFragment.this.h5Url);
        // A missing image is written as a null object, while a present one supplies its own
        // marshaller for its fields.
        writer.writeObject($responseFields[8], CompanionFragment.this.image != null ? CompanionFragment.this.image.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      // Cached after the first call; valid for the object's lifetime because every field is final.
      $toString = "CompanionFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "content=" + content + ", "
        + "sceneTitle=" + sceneTitle + ", "
        + "ability=" + ability + ", "
        + "backgroundColor=" + backgroundColor + ", "
        + "h5Url=" + h5Url + ", "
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
    if (o instanceof CompanionFragment) {
      CompanionFragment that = (CompanionFragment) o;
      // Required fields use plain equals, while the four nullable ones use a null-aware check, so
      // two null contents compare equal and a null never equals a non-null value.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.title.equals(that.title)
       && (this.content == null ? that.content == null : this.content.equals(that.content))
       && (this.sceneTitle == null ? that.sceneTitle == null : this.sceneTitle.equals(that.sceneTitle))
       && (this.ability == null ? that.ability == null : this.ability.equals(that.ability))
       && this.backgroundColor.equals(that.backgroundColor)
       && this.h5Url.equals(that.h5Url)
       && (this.image == null ? that.image == null : this.image.equals(that.image));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the nine fields in declaration order with the multiply-by-1000003 and XOR pattern.
    // Each null optional field XORs in 0, so an instance with no content differs from one with
    // content only by that step; overflow wraps and is harmless for hashing.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= (content == null) ? 0 : content.hashCode();
      h *= 1000003;
      h ^= (sceneTitle == null) ? 0 : sceneTitle.hashCode();
      h *= 1000003;
      h ^= (ability == null) ? 0 : ability.hashCode();
      h *= 1000003;
      h ^= backgroundColor.hashCode();
      h *= 1000003;
      h ^= h5Url.hashCode();
      h *= 1000003;
      h ^= (image == null) ? 0 : image.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Nested object selected under image; both of its fields are required, so a present image always
   * has a url.
   */
  public static class Image {
    /**
     * Index 0 is __typename and index 1 is url; marshaller and Mapper both rely on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.emptyList())
    };

    final String __typename;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename or url with the given messages.
     */
    public Image(String __typename, String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in descriptor order, matching the reads in Image.Mapper.
          writer.writeString($responseFields[0], Image.this.__typename);
          writer.writeString($responseFields[1], Image.this.url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "url=" + url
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
        return this.__typename.equals(that.__typename)
         && this.url.equals(that.url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two steps: h = 1000003 XOR the __typename hash, then multiplied by 1000003 and XORed with
      // the url hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename then url; a missing url makes the constructor fail instead of producing a
     * partial Image.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        return new Image(__typename, url);
      }
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Copies both fields so a caller can change url alone and rebuild.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .url(this.url);
    }

    public static final class Builder {
      private String __typename;

      private String url;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      /**
       * Both fields are checked here, so a mutator in CompanionFragment.Builder that sets only one
       * of them fails at this point.
       */
      public Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(url, "url == null");
        return new Image(__typename, url);
      }
    }
  }

  public static final class Mapper implements ResponseFieldMapper<CompanionFragment> {
    /**
     * Created once per Mapper and reused for every image read.
     */
    final Image.Mapper imageFieldMapper = new Image.Mapper();

    @Override
    public CompanionFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // Goes through the custom-type path for CustomType.ID; the value is assigned to a String,
      // which the generic readCustomType infers as its return type.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String content = reader.readString($responseFields[3]);
      final String sceneTitle = reader.readString($responseFields[4]);
      final String ability = reader.readString($responseFields[5]);
      final String backgroundColor = reader.readString($responseFields[6]);
      final String h5Url = reader.readString($responseFields[7]);
      // readObject invokes the ObjectReader only when the field holds an object, and the result is
      // passed on unchanged, so a missing image stays null.
      final Image image = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Image>() {
        @Override
        public Image read(ResponseReader reader) {
          return imageFieldMapper.map(reader);
        }
      });
      // The constructor re-checks the required fields, so a response lacking any of them fails
      // here.
      return new CompanionFragment(__typename, id, title, content, sceneTitle, ability, backgroundColor, h5Url, image);
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies all nine fields, including the shared Image instance, so rebuilt objects start equal to
   * this one.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .id(this.id)
      .title(this.title)
      .content(this.content)
      .sceneTitle(this.sceneTitle)
      .ability(this.ability)
      .backgroundColor(this.backgroundColor)
      .h5Url(this.h5Url)
      .image(this.image);
  }

  /**
   * Optional fields may be left unset; build only checks the five required ones.
   */
  public static final class Builder {
    private String __typename;

    private String id;

    private String title;

    private String content;

    private String sceneTitle;

    private String ability;

    private String backgroundColor;

    private String h5Url;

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

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder sceneTitle(String sceneTitle) {
      this.sceneTitle = sceneTitle;
      return this;
    }

    public Builder ability(String ability) {
      this.ability = ability;
      return this;
    }

    public Builder backgroundColor(String backgroundColor) {
      this.backgroundColor = backgroundColor;
      return this;
    }

    public Builder h5Url(String h5Url) {
      this.h5Url = h5Url;
      return this;
    }

    public Builder image(Image image) {
      this.image = image;
      return this;
    }

    public Builder image(Mutator<Image.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      // Edits a copy of the current image through its toBuilder when one is set, or starts an
      // empty Image builder otherwise.
      final Image.Builder builder = this.image != null ? this.image.toBuilder() : CompanionFragment.Image.builder();
      mutator.accept(builder);
      // Built immediately, so the mutator must set both __typename and url or this call fails.
      this.image = builder.build();
      return this;
    }

    /**
     * Checks the same five required fields as the constructor, so an incomplete builder fails with
     * a field-specific message.
     */
    public CompanionFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(title, "title == null");
      Utils.checkNotNull(backgroundColor, "backgroundColor == null");
      Utils.checkNotNull(h5Url, "h5Url == null");
      return new CompanionFragment(__typename, id, title, content, sceneTitle, ability, backgroundColor, h5Url, image);
    }
  }
}
