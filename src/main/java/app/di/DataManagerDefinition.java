/*
 * Builds a DataManager for Koin from the Android context and the DataSource bound in the scope;
 * invoke casts its two untyped arguments and delegates to create.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.data.DataManager;
import app.data.DataSource;

import org.koin.android.ext.koin.ModuleExtKt;

final class DataManagerDefinition extends Lambda implements Function2 {
   /**
    * Single stateless instance that Koin can call any number of times, each create call yielding a
    * new DataManager.
    */
   public static final DataManagerDefinition INSTANCE = new DataManagerDefinition();

   DataManagerDefinition() {
      super(2);
   }

   public final DataManager create(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
      // Besides the DataSource lookup, the scope itself is passed through ModuleExtKt.androidContext; parameters are
      // not read.
      return new DataManager(ModuleExtKt.androidContext(scope), (DataSource) scope.get(Reflection.getOrCreateKotlinClass(DataSource.class), null, null));
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.DefinitionParameters) parameters);
   }
}
