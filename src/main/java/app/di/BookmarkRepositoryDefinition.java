package app.di;

import Fa.p_2;

import Ga.D_2;
import Ga.n_2;

import android.content.Context;

import app.bookmark.BookmarkRepository;
import app.bookmark.BookmarkRepositoryImpl;

final class BookmarkRepositoryDefinition extends n_2 implements p_2 {
   public static final BookmarkRepositoryDefinition INSTANCE = new BookmarkRepositoryDefinition();

   BookmarkRepositoryDefinition() {
      super(2);
   }

   /**
    * Exposes the BookmarkRepository interface, backed by BookmarkRepositoryImpl built with the
    * scope's Context; parameters are unused.
    */
   public final BookmarkRepository create(Ic.a_2 scope, Fc.a_2 parameters) {
      return new BookmarkRepositoryImpl((Context) scope.g(D_2.b(Context.class), null, null));
   }

   @Override
   public Object l(Object scope, Object parameters) {
      // Casts and delegates to create.
      return create((Ic.a_2) scope, (Fc.a_2) parameters);
   }
}
