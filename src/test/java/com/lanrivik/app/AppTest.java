/*
 * Robolectric tests load the app's resources through the test application and check three things:
 * the manifest label, icon and theme; that every generated resource id maps back to its own name;
 * and that sample colors, strings, integers, drawables, a raw file and the splash theme resolve to
 * their expected values.
 */
package com.lanrivik.app;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  Application app = RuntimeEnvironment.getApplication();
  Resources res = app.getResources();

  @Test
  public void startsFromManifest() {
    var info = app.getApplicationInfo();
    assertEquals(res.getString(R.string.app_name), info.loadLabel(app.getPackageManager()));
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void idsNameTheirResources() throws Exception {
    // Reflection visits each nested class of R, and getInt(null) reads each static id, expecting
    // names such as "com.lanrivik.app:string/app_name".
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        String name = "com.lanrivik.app:" + type.getSimpleName() + "/" + field.getName();
        assertEquals(name, res.getResourceName(field.getInt(null)));
      }
    }
    // This id must have no name, so the lookup throws instead of returning one.
    assertThrows(Resources.NotFoundException.class, () -> res.getResourceName(0x7f060000));
  }

  @Test
  public void resourcesOpen() throws Exception {
    assertEquals(0xff3366cc, res.getColor(R.color.colorPrimary, null));
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertNotNull(res.getDrawable(R.drawable.splashscreen_logo, null));
    assertNotNull(res.getDrawable(R.mipmap.ic_launcher, null));
    assertTrue(new String(res.openRawResource(R.raw.keep).readAllBytes()).contains("tools:keep"));
    Resources.Theme theme = res.newTheme();
    // With force set to true, the splash style's values replace any already in the theme.
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    int[] attrs = {android.R.attr.colorPrimary};
    // If the attribute is missing, getColor returns the default 0, so the assertion fails.
    assertEquals(0xff3366cc, theme.obtainStyledAttributes(attrs).getColor(0, 0));
  }
}
