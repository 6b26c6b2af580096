/*
 * Signals a missing network connection as an IOException with a fixed message.
 */
package com.dm.sevenelement.utils.exceptions

import java.io.IOException

class IOExceptionNoNetworkConnection() : IOException("No Network Connection")
