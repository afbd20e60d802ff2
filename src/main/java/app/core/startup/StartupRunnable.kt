package app.core.startup

import android.os.StrictMode
import com.beltetra.handofgod.MainActivity
import com.beltetra.handofgod.R

// The start check: resolves the start URL's redirects into the activity's startUrl.
class StartupRunnable(val activity: MainActivity) : Runnable {
    override fun run() {
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
        activity.startUrl = activity.resolveRedirect(activity.getString(R.string.start_url))
    }
}
