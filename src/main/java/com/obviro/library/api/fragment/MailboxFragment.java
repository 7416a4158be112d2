/*
 * Holds one KindergartenMailbox entry as an immutable value: its content, title, creator name,
 * phone, class name, creation time and read and public flags. Mapper.map reads the ten fields in
 * $responseFields order and hands them to the constructor, which rejects null for every required
 * string. marshaller() writes the fields back in the same order with the same descriptors. Builder
 * and toBuilder let callers assemble or copy an instance, with build applying the same null
 * checks. toString and hashCode are computed once and cached in volatile fields.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.type.CustomType;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MailboxFragment implements GraphqlFragment {
  /**
   * The Mapper reads and the marshaller writes these descriptors by index, so each position must
   * stay matched to one field in both places and in FRAGMENT_DEFINITION. Only clazzName and title
   * pass true for the optional flag, which is why their fields are the only nullable strings.
   * Index 5 is the only custom-type descriptor.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("clazzName", "clazzName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPublic", "isPublic", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isRead", "isRead", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phone", "phone", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * The selection set lists the same ten fields as $responseFields, in the same order.
   */
  public static final String FRAGMENT_DEFINITION = "fragment MailboxFragment on KindergartenMailbox {\n"
      + "  __typename\n"
      + "  clazzName\n"
      + "  content\n"
      + "  createdAt\n"
      + "  creatorName\n"
      + "  id\n"
      + "  isPublic\n"
      + "  isRead\n"
      + "  phone\n"
      + "  title\n"
      + "}";

  final @NotNull String __typename;

  final @Nullable String clazzName;

  final @NotNull String content;

  /**
   * The creation time stays as the raw response string; nothing here parses it.
   */
  final @NotNull String createdAt;

  final @NotNull String creatorName;

  final @NotNull String id;

  final boolean isPublic;

  final boolean isRead;

  final @NotNull String phone;

  final @Nullable String title;

  /**
   * Stays null until the first toString call. Two threads racing would build the same text from
   * the final fields, so either result can be kept.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because 0 is a valid hash. It is set after $hashCode is stored, so
   * volatile ordering ensures a reader that sees true also sees that hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  public MailboxFragment(@NotNull String __typename, @Nullable String clazzName,
      @NotNull String content, @NotNull String createdAt, @NotNull String creatorName,
      @NotNull String id, boolean isPublic, boolean isRead, @NotNull String phone,
      @Nullable String title) {
    // Each required string goes through Utils.checkNotNull, which throws with the named message on
    // null. clazzName and title are stored unchecked.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.clazzName = clazzName;
    this.content = Utils.checkNotNull(content, "content == null");
    this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
    this.creatorName = Utils.checkNotNull(creatorName, "creatorName == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.isPublic = isPublic;
    this.isRead = isRead;
    this.phone = Utils.checkNotNull(phone, "phone == null");
    this.title = title;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @Nullable String clazzName() {
    return this.clazzName;
  }

  public @NotNull String content() {
    return this.content;
  }

  public @NotNull String createdAt() {
    return this.createdAt;
  }

  public @NotNull String creatorName() {
    return this.creatorName;
  }

  public @NotNull String id() {
    return this.id;
  }

  public boolean isPublic() {
    return this.isPublic;
  }

  public boolean isRead() {
    return this.isRead;
  }

  public @NotNull String phone() {
    return this.phone;
  }

  public @Nullable String title() {
    return this.title;
  }

  @SuppressWarnings("unchecked")
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], clazzName);
        writer.writeString($responseFields[2], content);
        writer.writeString($responseFields[3], createdAt);
        writer.writeString($responseFields[4], creatorName);
        // This cast relies on index 5 being the forCustomType descriptor, and it fails if the
        // array is reordered.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], id);
        writer.writeBoolean($responseFields[6], isPublic);
        writer.writeBoolean($responseFields[7], isRead);
        writer.writeString($responseFields[8], phone);
        writer.writeString($responseFields[9], title);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "MailboxFragment{"
        + "__typename=" + __typename + ", "
        + "clazzName=" + clazzName + ", "
        + "content=" + content + ", "
        + "createdAt=" + createdAt + ", "
        + "creatorName=" + creatorName + ", "
        + "id=" + id + ", "
        + "isPublic=" + isPublic + ", "
        + "isRead=" + isRead + ", "
        + "phone=" + phone + ", "
        + "title=" + title
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MailboxFragment) {
      MailboxFragment that = (MailboxFragment) o;
      // The two nullable fields use a null-safe comparison, so two entries that both lack a title
      // are equal. Every other string is known to be non-null from the constructor.
      return this.__typename.equals(that.__typename)
       && (this.clazzName == null ? that.clazzName == null : this.clazzName.equals(that.clazzName))
       && this.content.equals(that.content)
       && this.createdAt.equals(that.createdAt)
       && this.creatorName.equals(that.creatorName)
       && this.id.equals(that.id)
       && this.isPublic == that.isPublic
       && this.isRead == that.isRead
       && this.phone.equals(that.phone)
       && (this.title == null ? that.title == null : this.title.equals(that.title));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each field is folded in by multiplying by 1000003 and then XORing its hash, so swapping
      // two fields changes the result. A null clazzName or title contributes 0.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (clazzName == null) ? 0 : clazzName.hashCode();
      h *= 1000003;
      h ^= content.hashCode();
      h *= 1000003;
      h ^= createdAt.hashCode();
      h *= 1000003;
      h ^= creatorName.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      // Boolean hashes are 1231 for true and 1237 for false. For example, isPublic true XORs 1231
      // into the running value, while false XORs 1237.
      h ^= Boolean.valueOf(isPublic).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isRead).hashCode();
      h *= 1000003;
      h ^= phone.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Copies all ten fields, nullable ones included, into a new Builder. Building after changing a
   * setter yields a separate instance and leaves this one unchanged.
   */
  public Builder toBuilder() {
    Builder builder = new Builder();
    builder.__typename = this.__typename;
    builder.clazzName = this.clazzName;
    builder.content = this.content;
    builder.createdAt = this.createdAt;
    builder.creatorName = this.creatorName;
    builder.id = this.id;
    builder.isPublic = this.isPublic;
    builder.isRead = this.isRead;
    builder.phone = this.phone;
    builder.title = this.title;
    return builder;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * If never set, isPublic and isRead stay false, and clazzName and title stay null. The setters
   * themselves accept null without checking.
   */
  public static final class Builder {
    private @Nullable String __typename;

    private @Nullable String clazzName;

    private @Nullable String content;

    private @Nullable String createdAt;

    private @Nullable String creatorName;

    private @Nullable String id;

    private boolean isPublic;

    private boolean isRead;

    private @Nullable String phone;

    private @Nullable String title;

    Builder() {
    }

    public Builder __typename(@NotNull String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder clazzName(@Nullable String clazzName) {
      this.clazzName = clazzName;
      return this;
    }

    public Builder content(@NotNull String content) {
      this.content = content;
      return this;
    }

    public Builder createdAt(@NotNull String createdAt) {
      this.createdAt = createdAt;
      return this;
    }

    public Builder creatorName(@NotNull String creatorName) {
      this.creatorName = creatorName;
      return this;
    }

    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    public Builder isPublic(boolean isPublic) {
      this.isPublic = isPublic;
      return this;
    }

    public Builder isRead(boolean isRead) {
      this.isRead = isRead;
      return this;
    }

    public Builder phone(@NotNull String phone) {
      this.phone = phone;
      return this;
    }

    public Builder title(@Nullable String title) {
      this.title = title;
      return this;
    }

    public MailboxFragment build() {
      // Only the six required strings are checked here; a missing one fails at build time rather
      // than in its setter.
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(content, "content == null");
      Utils.checkNotNull(createdAt, "createdAt == null");
      Utils.checkNotNull(creatorName, "creatorName == null");
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(phone, "phone == null");
      return new MailboxFragment(__typename, clazzName, content, createdAt, creatorName, id, isPublic, isRead, phone, title);
    }
  }

  /**
   * Reads all ten descriptors in array order and passes the values to the constructor, so a
   * required string that comes back null fails there. The id is read as the CustomType.ID scalar.
   */
  public static final class Mapper implements ResponseFieldMapper<MailboxFragment> {
    @Override
    public MailboxFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String clazzName = reader.readString($responseFields[1]);
      final String content = reader.readString($responseFields[2]);
      final String createdAt = reader.readString($responseFields[3]);
      final String creatorName = reader.readString($responseFields[4]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
      final boolean isPublic = reader.readBoolean($responseFields[6]);
      final boolean isRead = reader.readBoolean($responseFields[7]);
      final String phone = reader.readString($responseFields[8]);
      final String title = reader.readString($responseFields[9]);
      return new MailboxFragment(__typename, clazzName, content, createdAt, creatorName, id, isPublic, isRead, phone, title);
    }
  }
}
