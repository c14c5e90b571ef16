package app.di;

import Fa.p_2;

import Ga.D_2;
import Ga.n_2;

import android.app.Application;

import app.bookmark.BookmarkRepository;
import app.viewmodel.BookmarkViewModel;

final class ApplicationViewModelDefinition extends n_2 implements p_2 {
   public static final ApplicationViewModelDefinition INSTANCE = new ApplicationViewModelDefinition();

   ApplicationViewModelDefinition() {
      super(2);
   }

   /**
    * Builds a BookmarkViewModel; Application is resolved first, then BookmarkRepository, matching
    * the constructor's argument order.
    */
   public final BookmarkViewModel create(Ic.a_2 scope, Fc.a_2 parameters) {
      return new BookmarkViewModel((Application) scope.g(D_2.b(Application.class), null, null), (BookmarkRepository) scope.g(D_2.b(BookmarkRepository.class), null, null));
   }

   @Override
   public Object l(Object scope, Object parameters) {
      // Casts and delegates to create.
      return create((Ic.a_2) scope, (Fc.a_2) parameters);
   }
}
