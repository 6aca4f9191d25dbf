// Stand-in for Firebase's realtime database, which no registry serves: the fragments only declare
// fields of this type.
package com.google.firebase.database;

public class DatabaseReference {
}
