/*
 * Koin definition that returns a BookmarkViewModel built from the Application and the
 * BookmarkRepository, both resolved from the scope; invoke casts the untyped arguments and
 * delegates to create.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import android.app.Application;

import app.bookmark.BookmarkRepository;
import app.viewmodel.BookmarkViewModel;

final class ApplicationViewModelDefinition extends Lambda implements Function2 {
   public static final ApplicationViewModelDefinition INSTANCE = new ApplicationViewModelDefinition();

   ApplicationViewModelDefinition() {
      super(2);
   }

   public final BookmarkViewModel create(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
      // Both lookups are unqualified and follow the constructor order, Application then
      // BookmarkRepository; the parameters are not read.
      return new BookmarkViewModel((Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (BookmarkRepository) scope.get(Reflection.getOrCreateKotlinClass(BookmarkRepository.class), null, null));
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.DefinitionParameters) parameters);
   }
}
