package app.di;

import Fa.p_2;

import Ga.D_2;
import Ga.n_2;

import app.data.DataManager;
import app.data.DataSource;

import tc.b_2;

final class DataManagerDefinition extends n_2 implements p_2 {
   public static final DataManagerDefinition INSTANCE = new DataManagerDefinition();

   DataManagerDefinition() {
      super(2);
   }

   public final DataManager create(Ic.a_2 scope, Fc.a_2 parameters) {
      // Besides the DataSource lookup, the scope itself is passed through b_2.a; parameters are
      // not read.
      return new DataManager(b_2.a(scope), (DataSource) scope.g(D_2.b(DataSource.class), null, null));
   }

   @Override
   public Object l(Object scope, Object parameters) {
      return create((Ic.a_2) scope, (Fc.a_2) parameters);
   }
}
