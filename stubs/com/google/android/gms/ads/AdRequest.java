// Stand-in for the Google Mobile Ads SDK's AdRequest (an ad service, not rebuilt here): it serves no ads.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public Builder tagForChildDirectedTreatment(boolean childDirected) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
