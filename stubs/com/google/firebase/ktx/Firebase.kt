// Stand-in for Firebase KTX (com.google.firebase:firebase-common-ktx): the Firebase receiver
// object that the product extensions (Firebase.analytics) hang off.
package com.google.firebase.ktx

object Firebase
