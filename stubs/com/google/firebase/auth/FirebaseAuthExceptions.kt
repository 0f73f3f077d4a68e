// Stand-in written for this project, not the real Firebase Auth SDK: the exceptions the
// FirebaseAuth stand-in fails with, with the real service's error codes and messages.
package com.google.firebase.auth

import com.google.firebase.FirebaseException

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)

open class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

class FirebaseAuthInvalidUserException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

class FirebaseAuthUserCollisionException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

class FirebaseAuthActionCodeException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

class FirebaseAuthMultiFactorException(errorCode: String, message: String, val resolver: MultiFactorResolver) :
    FirebaseAuthException(errorCode, message)
