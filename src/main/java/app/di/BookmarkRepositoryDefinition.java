/*
 * Provides the BookmarkRepository binding as a BookmarkRepositoryImpl over the Context resolved
 * from the Koin scope; invoke casts the scope and parameters and calls create.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import app.bookmark.BookmarkRepository;
import app.bookmark.BookmarkRepositoryImpl;

final class BookmarkRepositoryDefinition extends Lambda implements Function2 {
   public static final BookmarkRepositoryDefinition INSTANCE = new BookmarkRepositoryDefinition();

   BookmarkRepositoryDefinition() {
      super(2);
   }

   public final BookmarkRepository create(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
      // The declared return type is the interface, so callers depend on BookmarkRepository while
      // the concrete class is chosen only here.
      return new BookmarkRepositoryImpl((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.DefinitionParameters) parameters);
   }
}
