package com.quararia.mmssender;

import org.appcelerator.kroll.KrollExternalModule;

/**
 * Registered by class name in CaltaVelApplication. bootstrap() hands all setup to native
 * code.
 */
public class MmssenderBootstrap implements KrollExternalModule {
  @Override
  public void bootstrap() {
    nativeBootstrap();
  }

  private native void nativeBootstrap();
}
