// Stands in for the Play services base service client; keeps what it was asked for.
package com.google.android.gms.common.internal;

public class BaseGmsClient {
   public Object scopes;
   public unnamed.ServiceHolder connectionFailedListener;
   public Object[] requested;

   /**
    * Only records its arguments; the real client sends its request to the service broker.
    */
   public void getRemoteService(Object accessor, Object scopes) {
      requested = new Object[] {accessor, scopes};
   }
}
