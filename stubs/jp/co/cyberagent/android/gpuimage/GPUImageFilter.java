// Stand-in for the GPUImage library's filter base class; filters are kept, not rendered.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
}
