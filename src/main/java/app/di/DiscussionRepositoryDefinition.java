package app.di;

import Fa.p_2;

import Ga.D_2;
import Ga.n_2;

import android.content.Context;

import app.discussion.DiscussionRepository;

final class DiscussionRepositoryDefinition extends n_2 implements p_2 {
   public static final DiscussionRepositoryDefinition INSTANCE = new DiscussionRepositoryDefinition();

   DiscussionRepositoryDefinition() {
      super(2);
   }

   /**
    * Each call of create builds a new repository from the Context in the scope; parameters go
    * unused.
    */
   public final DiscussionRepository create(Ic.a_2 scope, Fc.a_2 parameters) {
      return new DiscussionRepository((Context) scope.g(D_2.b(Context.class), null, null));
   }

   @Override
   public Object l(Object scope, Object parameters) {
      // Casts and delegates to create.
      return create((Ic.a_2) scope, (Fc.a_2) parameters);
   }
}
