/*
 * Initializer for a Kotlin lazy: invoking it asks Koin's getViewModel for a
 * PendingDownloadsViewModel tied to the stored ViewModelStoreOwner, qualifier and parameter
 * supplier. NotificationReceiverActivity creates one with itself as owner and null for both
 * qualifier and parameters.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.viewmodel.PendingDownloadsViewModel;

public final class ViewModelLazyInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
   final ViewModelStoreOwner owner;
   final org.koin.core.qualifier.Qualifier qualifier;
   /**
    * Supplier of definition parameters, null in NotificationReceiverActivity; it is handed
    * unchanged to getViewModel.
    */
   final kotlin.jvm.functions.Function0 parameters;

   public ViewModelLazyInitializer(ViewModelStoreOwner owner, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
      super(0);
      this.owner = owner;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
   public final ViewModel invoke() {
      ViewModelStoreOwner viewModelOwner = this.owner;
      org.koin.core.qualifier.Qualifier viewModelQualifier = this.qualifier;
      kotlin.jvm.functions.Function0 viewModelParameters = this.parameters;
      // The result is kept in the owner's ViewModelStore, so resolving again for the same owner
      // returns the stored instance.
      return org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt.getViewModel(viewModelOwner, Reflection.getOrCreateKotlinClass(PendingDownloadsViewModel.class), viewModelQualifier, viewModelParameters);
   }
}
