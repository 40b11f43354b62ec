package app.coroutines3;

import java.util.UUID;

/**
 * 10498 is 0x2902 and 4096 is 0x1000, giving high bits 0x0000290200001000.
 */
public
abstract
class KnownUuids
{
	// Bluetooth base UUID with the 16-bit value 0x2902 (client characteristic configuration descriptor)
	public static final UUID uuid = new UUID(/*mostSigBits*/(10498L << 32) + 4096L, /*leastSigBits*/-9223371485494954757L);
}
