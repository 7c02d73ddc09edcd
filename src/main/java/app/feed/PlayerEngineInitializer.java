/*
 * Calls TTVideoEngine.LC twice with fixed arguments and returns null as its value.
 */
package app.feed;

import com.ss.ttvideoengine.TTVideoEngine;

public final class PlayerEngineInitializer implements ValueInitializer<Object> {

   @Override
   public Object initialize() {
      TTVideoEngine.LC(33, 1);
      TTVideoEngine.LC(1154, 1);
	  return null;
   }
}
