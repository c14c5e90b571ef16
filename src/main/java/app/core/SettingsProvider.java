/*
 * Exposes four login fields from WelcomePrefs, creating that prefs object on the first getter call
 * and reusing it afterwards. The lazy holder runs SettingsLoader once, and SettingsLoader reads
 * the context through the static accessor.
 */
package app.core;

import android.content.Context;

import app.prefs.WelcomePrefs;

public final class SettingsProvider
{
  private final Context context;
  private final kotlin.Lazy settingsLazy;

  public SettingsProvider(Context context)
  {
    this.context = context;
    // Kotlin's default lazy is synchronized, so concurrent first calls still build a single
    // WelcomePrefs.
    settingsLazy = kotlin.LazyKt.lazy(new SettingsLoader());
  }

  public static final Context access$getContext(SettingsProvider provider)
  {
    return provider.context;
  }

  private final WelcomePrefs getSettings() {
    return (WelcomePrefs)settingsLazy.getValue();
  }

  final class SettingsLoader extends kotlin.jvm.internal.Lambda
    implements kotlin.jvm.functions.Function0
  {
    SettingsLoader()
    {
      super(0);
    }

    @Override
    public final WelcomePrefs invoke()
    {
      return new WelcomePrefs(access$getContext(SettingsProvider.this));
    }
  }

  public final String getAuthority() {
    return getSettings().getLoginBoardName();
  }

  public final String getLabel() {
    return getSettings().getLoginName();
  }

  public final String getSubtitle() {
    return getSettings().getLoginBoardId();
  }

  public final String getTag() {
    return getSettings().getLoginStandardId();
  }
}
