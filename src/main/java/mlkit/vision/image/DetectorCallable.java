/*
 * Runs a detector's task on one input image inside a trace span and returns the task's result. The
 * span is closed whether the run succeeds or fails.
 */
package mlkit.vision.image;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import app.util.NoOpTraceSpan;
import app.util.TraceConfig;
import app.util.TraceSetup;
import app.util.TraceSpan;

import failures.CodedException;
import vision.InputImage;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class DetectorCallable implements Callable {
    public final MobileVisionBase detector;
    public final InputImage inputImage;

    public DetectorCallable(MobileVisionBase detector, InputImage inputImage) {
        this.detector = detector;
        this.inputImage = inputImage;
    }

    @Override
    public final Object call() throws CodedException {
        MobileVisionBase detector = this.detector;
        InputImage inputImage = this.inputImage;
        // A null detector fails here, before any span is started.
        Objects.requireNonNull(detector);
        HashMap spans = TraceSpan.registry;
        TraceSetup.init();
        int traceValue = TraceConfig.value;
        TraceSetup.init();

        Object obj;
        TraceSpan span;
        if (!Boolean.parseBoolean("")) {
            span = NoOpTraceSpan.INSTANCE;
        } else {
            // One span per name is shared through the registry and created on first use.
            HashMap registry = TraceSpan.registry;
            if (registry.get("detectorTaskWithResource#run") == null) {
                registry.put("detectorTaskWithResource#run", new TraceSpan());
            }
            span = (TraceSpan) registry.get("detectorTaskWithResource#run");
        }
        span.start();
        try {
            obj = detector.task.run(inputImage);
        } catch (Throwable e) {
            // If closing the span also fails, that error is attached as suppressed, so the run's
            // own exception is the one that propagates.
            try {
                span.close();
            } catch (Throwable closeError) {
                e.addSuppressed(closeError);
            }
            throw e;
        }
        span.close();
        return obj;
    }
}
