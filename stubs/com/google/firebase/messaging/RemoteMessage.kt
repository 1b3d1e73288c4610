// Stand-in for Firebase Cloud Messaging's message (not served): the push's data map.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
