/*
 * Supplies the media loader with network clients. Each getNetClient call asks the provider for its
 * current NetworkClient and wraps it in a new EngineNetClient, so nothing is cached between calls.
 */
package app.feed;

import com.ss.mediakit.net.AVMDLNetClient;
import com.ss.mediakit.net.AVMDLNetClientMaker;

public final class NetClientMakerImpl implements AVMDLNetClientMaker {

   public final PlayerNetworkClientProvider clientProvider;

   public NetClientMakerImpl(PlayerNetworkClientProvider clientProvider) {
      this.clientProvider = clientProvider;
   }

   @Override
   public final AVMDLNetClient getNetClient() {
       NetworkClient client = this.clientProvider.getConfig();
       return new EngineNetClient(client);
   }
}
