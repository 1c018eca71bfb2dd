// Mediation core stand-in: gives adapters the app's context.
package com.cleversolutions.ads.mediation;

import android.content.Context;

public interface ContextService {
	Context getContext();
}
