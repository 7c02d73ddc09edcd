/*
 * Lynx view client that hands each LB callback to onPageFinished on the owner given at
 * construction.
 */
package app.feed;

import com.lynx.tasm.LynxViewClient;

public final class AdLynxViewClient extends LynxViewClient {

  public AdLynxOwner owner;

  public AdLynxViewClient(AdLynxOwner owner) {
    this.owner = owner;
  }

  @Override
  public final void LB() {
    AdLynxOwner owner = this.owner;
    owner.onPageFinished();
  }
}
