// Stands in for the Play services base service client; keeps what it was asked for.
package com.google.android.gms.common.internal;

public class a {
   public Object x;
   public unnamed.ServiceHolder p;
   public Object[] requested;

   public void l(Object accessor, Object scopes) {
      requested = new Object[] {accessor, scopes};
   }
}
