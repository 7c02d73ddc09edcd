/*
 * Value holder for a contacts page: relation sections, a header item and invite contacts. equals,
 * hashCode and toString all go through one array of the three fields in a fixed order, so a new
 * field must be added to toValueArray to take part in them.
 */
package app.feed;

import java.util.List;
import java.util.Objects;

public final class ContactsPageModel {
  public final List<UserRelationItem> sections;
  public final ContactItemCallbackNone header;
  public final List<ContactInviteItem> contacts;

  public ContactsPageModel(List<UserRelationItem> sections, ContactItemCallbackNone header, List<ContactInviteItem> contacts) {
    this.sections = sections;
    this.header = header;
    this.contacts = contacts;
  }

  /**
   * equals, hashCode and toString all share this field order, so changing it changes all three.
   */
  private final Object[] toValueArray() {
    return new Object[] {
      this.sections,
      this.header,
      this.contacts
    };
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ContactsPageModel)) {
      return false;
    }
    Object[] thisArray = this.toValueArray();
    ContactsPageModel otherPageModel = (ContactsPageModel) other;
    Object[] otherArray = otherPageModel.toValueArray();
    return FormatUtils.arrayEquals(otherArray, thisArray);
  }

  public final int hashCode() {
    Object[] values = this.toValueArray();
    return Objects.hash(values);
  }

  public final String toString() {
    return FormatUtils.format2(
        "ContactsPageModel:%s,%s,%s", this.toValueArray());
  }
}
