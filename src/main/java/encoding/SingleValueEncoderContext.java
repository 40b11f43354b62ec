/*
 * Writes one value to a single field through a wrapped writer. Kind 0 casts encoder to
 * FieldWriter, and any other kind casts it to StreamFieldWriter; both paths pass target and
 * nullable along with the value. The caller must assign target, and nullable if needed, before the
 * first encode call, because both are read at write time. Once a value is written, any further
 * encodeBoolean or encodeString call throws EncodingFailureException.
 */
package encoding;

import app.util.StreamFieldWriter;

import encoders.EncodingFailureException;
import encoders.FieldInfo;
import encoders.ObjectSink;
import encoders.ValueSink;

import java.io.IOException;

/**
 * Accepts exactly one value for {@link #target}; {@link #kind} selects which writer type
 * {@link #encoder} is.
 */
public final class SingleValueEncoderContext implements ValueSink {

    /**
     * Cast on each write according to kind, so a kind that doesn't match the writer's real type
     * fails with ClassCastException at the first encode.
     */
    public final ObjectSink encoder;
    public final int kind;
    /**
     * Set before the write, so a write that throws still leaves the context used and a retry is
     * refused.
     */
    public boolean written;
    public boolean nullable;
    public FieldInfo target;

    public SingleValueEncoderContext(ObjectSink encoder, int kind) {
        this.encoder = encoder;
        this.kind = kind;
        this.written = false;
        this.nullable = false;
    }

    @Override
    public ValueSink encodeBoolean(boolean value) throws IOException {
        switch (this.kind) {
            case 0:
                if (this.written) {
                    throw new EncodingFailureException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.written = true;
                FieldWriter oldCtx = (FieldWriter) this.encoder;
                FieldInfo target = this.target;
                boolean nullable = this.nullable;
                // Booleans go out as ints: encodeBoolean(true) calls writeInt(target, 1,
                // nullable), and false gives 0.
                oldCtx.writeInt(target, value ? 1 : 0, nullable);
                return this;
            default:
                if (this.written) {
                    throw new EncodingFailureException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.written = true;
                StreamFieldWriter newCtx = (StreamFieldWriter) this.encoder;
                // Reuses the locals declared in case 0, since all switch cases share one scope.
                target = this.target;
                nullable = this.nullable;
                newCtx.writeInt(target, value ? 1 : 0, nullable);
                return this;
        }
    }

    @Override
    public ValueSink encodeString(String value) throws IOException {
        switch (this.kind) {
            case 0:
                if (this.written) {
                    throw new EncodingFailureException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.written = true;
                FieldWriter oldCtx = (FieldWriter) this.encoder;
                FieldInfo target = this.target;
                boolean nullable = this.nullable;
                oldCtx.writeString(target, value, nullable);
                return this;
            default:
                if (this.written) {
                    throw new EncodingFailureException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.written = true;
                StreamFieldWriter newCtx = (StreamFieldWriter) this.encoder;
                target = this.target;
                nullable = this.nullable;
                newCtx.writeString(target, value, nullable);
                return this;
        }
    }

}
