package app.feed;

import java.util.HashMap;
import java.util.Map;

/**
 * The pages of the account flow, each with the number ("value", also read as "code") that
 * "next_page" carries between them.
 */
public enum AccountFlowPage {
  AGE_GATE(1),
  CHANGE_PASSWORD(2),
  CREATE_PASSWORD_FOR_EMAIL(3),
  CREATE_PASSWORD_FOR_PHONE(4),
  CREATE_USERNAME(5),
  EMAIL_PASSWORD_LOGIN(6),
  EMAIL_SMS_CHANGE_PASSWORD(7),
  EMAIL_SMS_FIND_PASSWORD(8),
  EMAIL_SMS_SIGN_UP(9),
  FINISH(10),
  INPUT_EMAIL_FIND_PASSWORD(11),
  INPUT_EMAIL_LOGIN(12),
  INPUT_PHONE_BIND(13),
  INPUT_PHONE_FIND_PASSWORD(14),
  INPUT_PHONE_LOGIN(15),
  INPUT_PHONE_MODIFY(16),
  INPUT_PHONE_SIGN_UP(17),
  PHONE_EMAIL_LOGIN(18),
  PHONE_EMAIL_SIGN_UP(19),
  PHONE_PASSWORD_LOGIN(20),
  PHONE_SMS_CHANGE_PASSWORD(21),
  PHONE_SMS_FIND_PASSWORD(22),
  PHONE_SMS_LOGIN(23),
  PHONE_SMS_SIGN_UP(24),
  PHONE_SMS_VERIFY(25),
  PRIVATE_ACCOUNT_PROMPT(26),
  PRIVATE_ACCOUNT_TIPS(27),
  RESET_PASSWORD_FOR_EMAIL(28),
  RESET_PASSWORD_FOR_PHONE(29),
  TWO_STEP_EMAIL(30),
  TWO_STEP_PWD(31),
  TWO_STEP_SMS(32),
  VERIFY_EMAIL_BEFORE_CHANGE(33),
  VERIFY_PHONE(34),
  VERIFY_PHONE_FOR_TICKET(35);

  /** The account flow pages by their number. */
  public static final Map<Integer, AccountFlowPage> MAP = new HashMap<>();

  static {
    for (AccountFlowPage type : values()) {
      MAP.put(type.value, type);
    }
  }

  public final int value;
  public final int code;

  AccountFlowPage(int value) {
    this.value = value;
    this.code = value;
  }
}
