/*
 * Hands each report and event code to the upload service unchanged, one upload per send.
 */
package unnamed;

import upload.StandInUploadService;

public final class UsageTransport {
   public final StandInUploadService service;

   public UsageTransport(StandInUploadService service) {
      this.service = service;
   }

   public void send(FeatureUsageReport report, int eventCode) {
      service.upload(report, eventCode);
   }
}
