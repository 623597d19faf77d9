/*
 * Supplies fixed application metadata to the Titanium runtime through the ITiAppInfo interface.
 * Every getter returns a constant, and nothing is computed or read at run time.
 * CaltaVelApplication creates an instance in onCreate and posts it before the runtime starts.
 */
package com.caltavel.app;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class CaltaVelAppInfo implements ITiAppInfo
{
  private static final String LCAT = "AppInfo";

  /**
   * The application argument is neither stored nor read.
   */
  public CaltaVelAppInfo(TiApplication app)
  {
  }
  @Override
  public String getDeployType()
  {
    // Fixed to production, so any caller that branches on deploy type always sees the same value
    // from this class.
    return "production";
  }

  @Override
  public String getId()
  {
    return "com.caltavel.app";
  }

  @Override
  public String getName()
  {
    return "Greenleaf Foods";
  }

  @Override
  public String getVersion()
  {
    return "1.0.7";
  }

  @Override
  public String getPublisher()
  {
    return "greenleaf";
  }

  @Override
  public String getUrl()
  {
    return "http://www.greenleaffoods.example/";
  }

  @Override
  public String getCopyright()
  {
    return "2014 by Greenleaf";
  }

  @Override
  public String getDescription()
  {
    return "This useful Mobile Application is designed to aid produce professionals in the wholesale and retail marketplace. Designed by produce professionals for produce professionals, this management tool provides real-time grower and market information on every produce item currently traded in the industry. It is packed with photos, videos, content and pricing on the full line of produce items currently available. It makes staying on top of rapidly-changing market trends easy and assists the professional to make produce departments exciting, diverse, competitive and profitable. Your feedback is welcome to help us with future enhancements.";
  }

  @Override
  public String getIcon()
  {
    return "appicon.png";
  }

  @Override
  public boolean isAnalyticsEnabled()
  {
    // Hard-coded false, so no runtime setting can turn analytics on through this class.
    return false;
  }

  @Override
  public String getGUID()
  {
    return "00000000-0000-0000-0000-000000000000";
  }

  @Override
  public boolean isFullscreen()
  {
    return false;
  }

  @Override
  public String getBuildType()
  {
    return "";
  }
}
