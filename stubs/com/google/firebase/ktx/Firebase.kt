// Stand-in for Firebase (Google's servers, not reached here): the entry point the app names.
package com.google.firebase.ktx

object Firebase
