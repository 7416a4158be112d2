/*
 * Holds the arguments for one GraphQL mutation input: two required ID strings and an optional
 * clientMutationId. The nested Builder is the only public way to create an instance, because the
 * constructor is package-private. build() rejects a missing studentId or notificationId, while
 * clientMutationId starts as Input.absent(). marshaller() later writes both IDs and writes
 * clientMutationId only when its Input is defined. equals and hashCode cover all three fields, so
 * instances built from the same values behave as one key.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class RemarkNotificationJumpInput implements InputType {
  private final String studentId;

  private final String notificationId;

  /**
   * Kept as an Input so that "never set" (absent, left out of the request) stays distinct from a
   * set value, including an explicit null.
   */
  private final Input<String> clientMutationId;

  /**
   * Cached result of hashCode(). It is only valid once $hashCodeMemoized is true. Both fields are
   * transient, so a deserialised copy starts unmemoized and computes the hash again.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  RemarkNotificationJumpInput(String studentId, String notificationId,
      Input<String> clientMutationId) {
    this.studentId = studentId;
    this.notificationId = notificationId;
    this.clientMutationId = clientMutationId;
  }

  public String studentId() {
    return this.studentId;
  }

  public String notificationId() {
    return this.notificationId;
  }

  public String clientMutationId() {
    // Returns null both when the field was never set and when it was set to null; this accessor
    // cannot tell the two cases apart.
    return this.clientMutationId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("studentId", CustomType.ID, studentId);
        writer.writeCustom("notificationId", CustomType.ID, notificationId);
        // An absent Input leaves the key out of the written object entirely. A value set through
        // the Builder's clientMutationId(String) is always defined, so passing null there writes
        // an explicit null.
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Two threads may both see false and compute the hash; the result is the same, so the repeated
    // write does no harm. Each step multiplies by 1000003 and then XORs in the next field, so
    // field order changes the result. The first step turns h=1 into 1000003 before the studentId
    // hash is mixed in, and int overflow wraps silently.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= studentId.hashCode();
      h *= 1000003;
      h ^= notificationId.hashCode();
      h *= 1000003;
      h ^= clientMutationId.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RemarkNotificationJumpInput) {
      RemarkNotificationJumpInput that = (RemarkNotificationJumpInput) o;
      // No null guards are needed for instances made by build(): both IDs are checked there, and
      // the Builder's clientMutationId is never null because it starts absent and
      // clientMutationIdInput rejects null.
      return this.studentId.equals(that.studentId)
       && this.notificationId.equals(that.notificationId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String studentId;

    private String notificationId;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder studentId(String studentId) {
      this.studentId = studentId;
      return this;
    }

    public Builder notificationId(String notificationId) {
      this.notificationId = notificationId;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      // fromNullable marks the field as defined even for a null argument, so null here sends an
      // explicit null instead of omitting the field.
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Sets clientMutationId from an {@link Input}, which decides whether the field is sent.
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public RemarkNotificationJumpInput build() {
      // Utils.checkNotNull throws NullPointerException with the given message when a required ID
      // was never set; clientMutationId needs no check since it defaults to absent.
      Utils.checkNotNull(studentId, "studentId == null");
      Utils.checkNotNull(notificationId, "notificationId == null");
      return new RemarkNotificationJumpInput(studentId, notificationId, clientMutationId);
    }
  }
}
