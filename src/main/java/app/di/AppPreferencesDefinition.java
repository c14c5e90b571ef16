package app.di;

import Fa.p_2;

import Ga.D_2;
import Ga.n_2;

import android.content.Context;

import app.preferences.AppPreferences;

final class AppPreferencesDefinition extends n_2 implements p_2 {
   public static final AppPreferencesDefinition INSTANCE = new AppPreferencesDefinition();

   AppPreferencesDefinition() {
      super(2);
   }

   /**
    * Wraps the Context resolved from the scope; a new AppPreferences is constructed on every call
    * of create.
    */
   public final AppPreferences create(Ic.a_2 scope, Fc.a_2 parameters) {
      return new AppPreferences((Context) scope.g(D_2.b(Context.class), null, null));
   }

   @Override
   public Object l(Object scope, Object parameters) {
      return create((Ic.a_2) scope, (Fc.a_2) parameters);
   }
}
