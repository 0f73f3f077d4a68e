package common

import destinations.RequestRecordingPermissionsDialogScreenDestination

// The post recording screen's name for the dialog that asks to record.

val PermissionDestination get() = RequestRecordingPermissionsDialogScreenDestination
