package com.dm.sevenelement.data.models

/**
 * A content region of AppConfig.regions. It is only stored and read back (RegionTypeConverter);
 * nothing reads its fields.
 */
class Region
