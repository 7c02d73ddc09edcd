package app.feed;

public final class LinkDialogChecker extends BaseLoginGate {

   public static final LinkDialogChecker INSTANCE = new LinkDialogChecker();
   public static boolean checked;
   public static boolean shown;
   // Set when the link dialog was shown from the inbox / from the profile ("me") entry.
   public static boolean inboxShown, meShown;


   /**
    * Requires all of these: the base gate passes, the session is neither blocked nor dismissed,
    * linkTypes contains LINK_DIALOG, and ConfigCenter is enabled. A null linkTypes counts as
    * disabled.
    */
   @Override
   public final boolean isEnabled() {
      if(!super.isEnabled()) {
         return false;
      }
      if(LoginSessionProvider.getSession().blocked) {
         return false;
      }
      if(LoginSessionProvider.getSession().dismissed) {
         return false;
      }
      String[] linkTypes = AccountAceSettings.getConfig().getSceneControl();
      if(linkTypes != null && ArrayContains.contains(linkTypes, PhoneFlowLinkType.LINK_DIALOG.value)) {
         return ConfigCenter.INSTANCE.isEnabled();
      }
      return false;
   }
}
