/*
 * Holds the arguments for changing one guardian's authorization role on a child and writes them as
 * GraphQL input fields. build() checks that guardianId, childId and authRole are set before
 * calling the package-private constructor, so the marshaller, equals and hashCode use them without
 * null checks. Only clientMutationId is optional, and it is written only when its Input is
 * defined.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Input type of UpdateGuardianAuth
 */
public final class UpdateGuardianAuthInput implements InputType {
  private final String guardianId;

  private final String childId;

  /**
   * Kept as the enum constant; the marshaller sends its rawValue() string rather than the
   * constant's name.
   */
  private final RoleEnum authRole;

  private final Input<String> clientMutationId;

  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  UpdateGuardianAuthInput(String guardianId, String childId, RoleEnum authRole,
      Input<String> clientMutationId) {
    this.guardianId = guardianId;
    this.childId = childId;
    this.authRole = authRole;
    this.clientMutationId = clientMutationId;
  }

  public String guardianId() {
    return guardianId;
  }

  public String childId() {
    return childId;
  }

  public RoleEnum authRole() {
    return authRole;
  }

  public String clientMutationId() {
    return clientMutationId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("guardianId", CustomType.ID, guardianId);
        writer.writeCustom("childId", CustomType.ID, childId);
        // rawValue() supplies the string written for the role; a null authRole would throw here,
        // which build() prevents.
        writer.writeString("authRole", authRole.rawValue());
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed once and cached; concurrent first calls may both compute it, but they store the
    // same value because every field is final.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= guardianId.hashCode();
      h *= 1000003;
      h ^= childId.hashCode();
      h *= 1000003;
      h ^= authRole.hashCode();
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
    if (o instanceof UpdateGuardianAuthInput) {
      UpdateGuardianAuthInput that = (UpdateGuardianAuthInput) o;
      return this.guardianId.equals(that.guardianId)
       && this.childId.equals(that.childId)
       && this.authRole.equals(that.authRole)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String guardianId;

    private String childId;

    private RoleEnum authRole;

    /**
     * Starts absent, so clientMutationId is left out of the request unless a setter runs;
     * clientMutationId(null) marks it defined with a null value.
     */
    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder guardianId(String guardianId) {
      this.guardianId = guardianId;
      return this;
    }

    public Builder childId(String childId) {
      this.childId = childId;
      return this;
    }

    public Builder authRole(RoleEnum authRole) {
      this.authRole = authRole;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * The checks run in field order, so when several fields are missing the exception names
     * guardianId first.
     */
    public UpdateGuardianAuthInput build() {
      Utils.checkNotNull(guardianId, "guardianId == null");
      Utils.checkNotNull(childId, "childId == null");
      Utils.checkNotNull(authRole, "authRole == null");
      return new UpdateGuardianAuthInput(guardianId, childId, authRole, clientMutationId);
    }
  }
}
