package com.beltetra.handofgod

import android.os.Process

object AppExit {
    fun exit() = Process.killProcess(Process.myPid())
}
