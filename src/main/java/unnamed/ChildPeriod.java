package unnamed;

public final class ChildPeriod {
   // Null until the child is prepared.
   public TrackGroupList trackGroups;

   public void assertPrepared() {
      if (trackGroups == null) {
         throw new IllegalStateException();
      }
   }
}
