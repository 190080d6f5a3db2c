// Stand-in for Firebase Cloud Messaging's service (Google's servers, not reached here): a plain Service.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent

open class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?) = null
}
