package simple.CrowdCalculatorAreafinder

import com.google.firebase.messaging.FirebaseMessagingService

/**
 * The app's Firebase messaging service; it handles no message of its own.
 */
class MyFirebaseInstanceIDService : FirebaseMessagingService()
