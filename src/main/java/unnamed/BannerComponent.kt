package unnamed

// The component of one banner load; it gives the load's pipeline.
interface BannerComponent {
    fun loadPipeline(): LoadPipeline<BannerAd>
}
