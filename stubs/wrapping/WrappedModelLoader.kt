// Stands in for Glide's byte-array loader: loads a byte-array model as the data its converter
// ([MultiHolder]) makes of it.
package wrapping

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import holder.MultiHolder

class WrappedModelLoader(private val converter: MultiHolder) : ModelLoader<ByteArray, Any> {

    override fun buildLoadData(model: ByteArray, width: Int, height: Int, options: Options): ModelLoader.LoadData<Any> =
        ModelLoader.LoadData(ObjectKey(model), Fetcher(model, converter))

    override fun handles(model: ByteArray): Boolean = true

    private class Fetcher(private val model: ByteArray, private val converter: MultiHolder) : DataFetcher<Any> {
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Any>) {
            callback.onDataReady(converter.convert(model))
        }

        override fun cleanup() {}

        override fun cancel() {}

        @Suppress("UNCHECKED_CAST")
        override fun getDataClass(): Class<Any> = converter.dataClass as Class<Any>

        override fun getDataSource(): DataSource = DataSource.LOCAL
    }
}
