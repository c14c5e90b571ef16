/*
 * Exposes one action that asks the injected repository to check for an app update; whatever
 * follows from the check happens in the repository.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.repository.forceupdate.ForceUpdateRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ForceUpdateViewModel extends ViewModel {
   private final ForceUpdateRepository forceUpdateRepository;

   public ForceUpdateViewModel(ForceUpdateRepository forceUpdateRepository) {
      Intrinsics.checkNotNullParameter(forceUpdateRepository, "forceUpdateRepository");
      this.forceUpdateRepository = forceUpdateRepository;
   }

   public final void forceUpdate() {
      this.forceUpdateRepository.checkForUpdate();
   }
}
