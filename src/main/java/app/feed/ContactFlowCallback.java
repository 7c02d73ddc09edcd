/*
 * Resumes a contact sync after the user returns from the system settings screen.
 * ContactPermissionFlow.onCancel builds it with the presenter and request and queues it in
 * ActivityCallbackRegistry. On refresh it checks the contacts permission again and takes one of
 * two sync paths.
 */
package app.feed;

public final class ContactFlowCallback implements RelationRefreshListener {
  public ContactPermissionPresenter manager;
  public GuidePopupRequest flow;

  public ContactFlowCallback(ContactPermissionPresenter manager, GuidePopupRequest flow) {
    this.manager = manager;
    this.flow = flow;
  }

  @Override
  public final void onRefresh() {
    // The permission is checked again here because the user may or may not have granted it in the
    // settings screen.
    if (this.manager.defaultSource.passesSecondCheck(this.manager.dataSource.getSourceId())) {
      this.manager.sync(this.flow);
    } else {
      // Not granted: the failure is reported first, then the request is synced without the
      // permission check.
      AuthorizePopupTracker.reportAuthorizeFailure(this.manager.permissionHelper, this.flow, false, false);
      this.manager.syncWithoutCheck(this.flow);
    }
  }
}
