package com.caltavel.app;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * The runtime's asset decryptor. The app packs no encrypted assets, so it holds no encrypted copy
 * of any path, and the runtime reads each asset as it is.
 */
public final class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
  @Override
  public String readAsset(String path)
  {
    return null;
  }
}
