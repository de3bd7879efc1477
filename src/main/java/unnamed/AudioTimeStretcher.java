/*
 * Changes the tempo and pitch of interleaved 16-bit PCM. processInput finds a pitch period in
 * inputBuffer and drops or repeats whole periods with linear crossfades into outputBuffer. When
 * the combined rate is not 1, it moves the frames it just produced into pitchBuffer and linearly
 * resamples them back into outputBuffer. Positions and counts are in frames, and array indices
 * multiply them by channels. remainingInputs, the prev* fields, pitchPos and pitchPosFrac carry
 * state from one call to the next.
 */
package unnamed;

import java.util.Arrays;

public final class AudioTimeStretcher {
    /**
     * Rate for the coarse pitch search: faster input is first averaged over sampleRate / 4000
     * frames, which is 11 frames at 44100 Hz.
     */
    private static final int SAMPLE_RATE_TO_USE_FOR_PITCH = 4000;
    public final int channels;
    public final short[] downSampleBuffer;
    public final float rate;
    public short[] inputBuffer;
    public int inputSamples;
    public final int maxPeriod;
    public final int maxRequired;
    public final int minPeriod;
    public short[] outputBuffer;
    public int outputSamples;
    public final float pitch;
    public short[] pitchBuffer;
    /**
     * pitchPos counts input frames and pitchPosFrac counts output frames since the resampler last
     * wrapped. Both are kept across calls, so interpolation continues from one block to the next.
     */
    public int pitchPos;
    public int pitchPosFrac;
    public int pitchSamples;
    public int prevMinPeriod;
    public int prevPeriod;
    public int prevRatio;
    public int prevVariance;
    /**
     * Frames still to copy unchanged before the next pitch search. It is set only when the tempo
     * speed is at least 0.5 and below 2.
     */
    public int remainingInputs;
    public final int sampleRate;
    public final float speed;

    public AudioTimeStretcher(int sampleRate, int channels, float speed, float pitch, int outputSampleRate) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.speed = speed;
        this.pitch = pitch;
        this.rate = ((float) sampleRate) / ((float) outputSampleRate);
        // The search covers 65 to 400 Hz. At 44100 Hz that means periods of 110 to 678 frames, and
        // maxRequired, 1356, is the window each search reads.
        this.minPeriod = sampleRate / 400;
        int period = sampleRate / 65;
        this.maxPeriod = period;
        int required = period * 2;
        this.maxRequired = required;
        this.downSampleBuffer = new short[required];
        this.inputBuffer = new short[(required * channels)];
        this.outputBuffer = new short[(required * channels)];
        this.pitchBuffer = new short[(required * channels)];
    }

    /**
     * Works in frames. The same array comes back when outPos + requiredSize fits. Otherwise a copy
     * grows to 1.5 times the current frames plus requiredSize: 1356 frames, 1300 used and 100
     * required give 2134 frames. Callers must keep the returned array.
     */
    public final short[] ensureCapacity(short[] out, int outPos, int requiredSize) {
        int currentSize = out.length / this.channels;
        if (outPos + requiredSize <= currentSize) {
            return out;
        }
        return Arrays.copyOf(out, (((currentSize * 3) / 2) + requiredSize) * this.channels);
    }

    public final void writeToOutput(short[] in, int inPos, int requiredSize) {
        this.outputBuffer = ensureCapacity(this.outputBuffer, this.outputSamples, requiredSize);
        System.arraycopy(in, this.channels * inPos, this.outputBuffer, this.outputSamples * this.channels, this.channels * requiredSize);
        this.outputSamples += requiredSize;
    }

    /**
     * Averages skip consecutive frames, over all channels, into one mono value. For
     * example, stereo with a skip of 11 averages 22 samples per entry.
     */
    public final void downSample(short[] in, int position, int skip) {
        // Uses valueCount * skip frames from position: at 44100 Hz with skip 11, that is 123
        // entries from 1353 frames.
        int valueCount = this.maxRequired / skip;
        int j = this.channels * skip;
        int k = this.channels * position;
        for (int i = 0; i < valueCount; i++) {
            int r = 0;
            for (int m = 0; m < j; m++) {
                r += in[(i * j) + k + m];
            }
            this.downSampleBuffer[i] = (short) (r / j);
        }
    }

    /**
     * Average-difference pitch search over periods minPeriod..maxPeriod. It reads up to twice
     * the largest period past the offset. minPeriod must be above 0. prevRatio and prevVariance
     * receive the per-frame difference of the best and worst periods.
     */
    public final int findPitchPeriod(short[] in, int position, int minPeriod, int maxPeriod) {
        // The offset is scaled by channels, yet in is read as mono. Callers pass either mono input
        // at its frame position or downSampleBuffer at 0.
        int offset = this.channels * position;
        int bestPeriod = 0;
        int worstPeriod = 255;
        int minDiff = 1;
        int maxDiff = 0;
        for (int period = minPeriod; period <= maxPeriod; period++) {
            int diff = 0;
            for (int j = 0; j < period; j++) {
                diff += Math.abs(in[offset + j] - in[offset + period + j]);
            }
            // Cross-multiplying compares diff / period with minDiff / bestPeriod without dividing.
            // Because bestPeriod starts at 0, the first period always wins this test.
            if (diff * bestPeriod < minDiff * period) {
                minDiff = diff;
                bestPeriod = period;
            }
            // If every diff is 0, this test never passes, worstPeriod stays 255 and prevVariance
            // becomes 0.
            if (diff * worstPeriod > maxDiff * period) {
                maxDiff = diff;
                worstPeriod = period;
            }
        }
        this.prevRatio = minDiff / bestPeriod;
        this.prevVariance = maxDiff / worstPeriod;
        return bestPeriod;
    }

    public final void processInput() {
        int previousOutputSamples = this.outputSamples;
        // Resampling by rate * pitch also scales duration, so the tempo stage divides by pitch to
        // compensate. With speed 1, pitch 2 and equal rates, the tempo stage runs at 0.5 and
        // doubles the length, and resampling at 2 halves it again, raising the pitch.
        float speed = this.speed / this.pitch;
        float rate = this.rate * this.pitch;
        if (speed > 1.00001d || speed < 0.99999d) {
            // Skip or repeat whole pitch periods to change the tempo.
            if (this.inputSamples >= this.maxRequired) {
                int position = 0;
                do {
                    if (this.remainingInputs > 0) {
                        int count = Math.min(this.maxRequired, this.remainingInputs);
                        writeToOutput(this.inputBuffer, position, count);
                        this.remainingInputs -= count;
                        position += count;
                    } else {
                        short[] in = this.inputBuffer;
                        int skip;
                        if (this.sampleRate > SAMPLE_RATE_TO_USE_FOR_PITCH) {
                            skip = this.sampleRate / SAMPLE_RATE_TO_USE_FOR_PITCH;
                        } else {
                            skip = 1;
                        }
                        int period;
                        if (this.channels == 1 && skip == 1) {
                            period = findPitchPeriod(in, position, this.minPeriod, this.maxPeriod);
                        } else {
                            downSample(in, position, skip);
                            // A coarse search runs on the averaged samples. When skip is above 1,
                            // a full-resolution search follows over 4 * skip frames either side,
                            // clamped to the period range: a coarse period of 40 at skip 11 gives
                            // 396 to 484.
                            period = findPitchPeriod(this.downSampleBuffer, 0, this.minPeriod / skip, this.maxPeriod / skip);
                            if (skip != 1) {
                                int l = period * skip;
                                int x = 4 * skip;
                                int minP = l - x;
                                int maxP = l + x;
                                if (minP < this.minPeriod) {
                                    minP = this.minPeriod;
                                }
                                if (maxP > this.maxPeriod) {
                                    maxP = this.maxPeriod;
                                }
                                if (this.channels == 1) {
                                    period = findPitchPeriod(in, position, minP, maxP);
                                } else {
                                    downSample(in, position, 1);
                                    period = findPitchPeriod(this.downSampleBuffer, 0, minP, maxP);
                                }
                            }
                        }
                        int lastPeriod;
                        // After the first frame, if the worst difference is at most three times
                        // the best, but the best rose by more than half from the previous frame's
                        // (prevMinPeriod), the previous period is kept. For example, 10 then 16
                        // gives 32 > 30.
                        if (this.prevRatio != 0 && this.prevPeriod != 0 && this.prevVariance <= this.prevRatio * 3) {
                            if ((this.prevRatio * 2) > this.prevMinPeriod * 3) {
                                lastPeriod = this.prevPeriod;
                            } else {
                                lastPeriod = period;
                            }
                        } else {
                            lastPeriod = period;
                        }
                        this.prevMinPeriod = this.prevRatio;
                        this.prevPeriod = period;
                        // Speeding up fades one period into the next and skips ahead, reading
                        // lastPeriod + newSamples and emitting newSamples. At speed 3 with period
                        // 100, it emits 50 frames for 150 read. Below speed 2, newSamples is a
                        // full period and remainingInputs copies the rest: at 1.5, it emits 200
                        // for 300 read.
                        if (speed > 1.0f) {
                            short[] in2 = this.inputBuffer;
                            int newSamples;
                            if (speed >= 2.0f) {
                                newSamples = (int) (((float) lastPeriod) / (-1.0f + speed));
                            } else {
                                this.remainingInputs = (int) (((2.0f - speed) * lastPeriod) / (-1.0f + speed));
                                newSamples = lastPeriod;
                            }
                            this.outputBuffer = ensureCapacity(this.outputBuffer, this.outputSamples, newSamples);
                            overlapAdd(newSamples, this.channels, this.outputBuffer, this.outputSamples, in2, position, in2, position + lastPeriod);
                            this.outputSamples += newSamples;
                            position = lastPeriod + newSamples + position;
                        } else {
                            // Slowing down copies one period, then fades the next period back into
                            // it, emitting lastPeriod + newSamples while reading newSamples. At
                            // speed 0.25 with period 100, it emits 133 for 33 read. From 0.5
                            // upward, remainingInputs adds unchanged frames: at 0.75, it emits 400
                            // for 300 read.
                            short[] in3 = this.inputBuffer;
                            int newSamples;
                            if (speed < 0.5f) {
                                newSamples = (int) ((lastPeriod * speed) / (1.0f - speed));
                            } else {
                                this.remainingInputs = (int) ((((speed + speed) + -1.0f) * lastPeriod) / (1.0f - speed));
                                newSamples = lastPeriod;
                            }
                            int count2 = lastPeriod + newSamples;
                            this.outputBuffer = ensureCapacity(this.outputBuffer, this.outputSamples, count2);
                            System.arraycopy(in3, position * this.channels, this.outputBuffer, this.outputSamples * this.channels, this.channels * lastPeriod);
                            overlapAdd(newSamples, this.channels, this.outputBuffer, this.outputSamples + lastPeriod, in3, position + lastPeriod, in3, position);
                            this.outputSamples += count2;
                            position += newSamples;
                        }
                    }
                } while (this.maxRequired + position <= this.inputSamples);
                int remaining = this.inputSamples - position;
                System.arraycopy(this.inputBuffer, this.channels * position, this.inputBuffer, 0, this.channels * remaining);
                this.inputSamples = remaining;
            }
        } else {
            writeToOutput(this.inputBuffer, 0, this.inputSamples);
            this.inputSamples = 0;
        }
        if (rate != 1.0f) {
            if (this.outputSamples != previousOutputSamples) {
                // Resample the newly produced output to apply the rate change.
                int oldRate = this.sampleRate;
                int newRate = (int) (((float) oldRate) / rate);
                // Halving both rates keeps their ratio and bounds the products below. 44100 at
                // rate 2 ends as oldRate 11025 and newRate 5512.
                while (newRate > 16384 || oldRate > 16384) {
                    newRate /= 2;
                    oldRate /= 2;
                }
                int count = this.outputSamples - previousOutputSamples;
                // Frames this call appended move into pitchBuffer after any frame kept from
                // before. outputSamples rolls back so the resampled frames replace them.
                this.pitchBuffer = ensureCapacity(this.pitchBuffer, this.pitchSamples, count);
                System.arraycopy(this.outputBuffer, this.channels * previousOutputSamples, this.pitchBuffer, this.pitchSamples * this.channels, this.channels * count);
                this.outputSamples = previousOutputSamples;
                this.pitchSamples += count;
                for (int position = 0; position < this.pitchSamples - 1; position++) {
                    // Emits frames while the output time pitchPosFrac / newRate is before the
                    // input time (pitchPos + 1) / oldRate.
                    while ((this.pitchPos + 1) * newRate > this.pitchPosFrac * oldRate) {
                        this.outputBuffer = ensureCapacity(this.outputBuffer, this.outputSamples, 1);
                        for (int i = 0; i < this.channels; i++) {
                            int index = (this.channels * position) + i;
                            short left = this.pitchBuffer[index];
                            short right = this.pitchBuffer[index + this.channels];
                            int newPosition = (this.pitchPos + 1) * newRate;
                            // width always equals newRate, and the two weights sum to it.
                            int leftWeight = newPosition - (this.pitchPosFrac * oldRate);
                            int width = newPosition - (this.pitchPos * newRate);
                            this.outputBuffer[(this.channels * this.outputSamples) + i] = (short) ((((width - leftWeight) * right) + (left * leftWeight)) / width);
                        }
                        this.pitchPosFrac++;
                        this.outputSamples++;
                    }
                    this.pitchPos++;
                    // After oldRate input frames, exactly newRate outputs are expected and
                    // checked; both counters then restart.
                    if (this.pitchPos == oldRate) {
                        this.pitchPos = 0;
                        ScriptUtils.checkState(this.pitchPosFrac == newRate);
                        this.pitchPosFrac = 0;
                    }
                }
                // The last frame stays behind as the left neighbour for the next call, since the
                // loop stops one frame short.
                int lastFrame = this.pitchSamples - 1;
                if (lastFrame != 0) {
                    System.arraycopy(this.pitchBuffer, this.channels * lastFrame, this.pitchBuffer, 0, (this.pitchSamples - lastFrame) * this.channels);
                    this.pitchSamples -= lastFrame;
                }
            }
        }
    }

    /**
     * Linear crossfade per channel: rampDown's weight falls from framesToFade while rampUp's rises
     * from 0. With 4 frames, the second output is (3 * down + up) / 4. A framesToFade of 0 writes
     * nothing.
     */
    public static void overlapAdd(int framesToFade, int channelCount, short[] out, int outPosition, short[] rampDown, int rampDownPosition, short[] rampUp, int rampUpPosition) {
        for (int i = 0; i < channelCount; i++) {
            int o = (outPosition * channelCount) + i;
            int u = i + (rampUpPosition * channelCount);
            int d = i + (rampDownPosition * channelCount);
            for (int t = 0; t < framesToFade; t++) {
                out[o] = (short) ((((framesToFade - t) * rampDown[d]) + (rampUp[u] * t)) / framesToFade);
                o += channelCount;
                d += channelCount;
                u += channelCount;
            }
        }
    }
}
