/*
 * An IOException with a fixed message; asRetrofitException sorts it as NETWORK.
 */
package com.dm.sevenelement.utils.exceptions

import java.io.IOException

class UnknownException() : IOException("Unknown Exception")
